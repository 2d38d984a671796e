/*
 * Shows a dialog listing every account from OnlineStorageAccountManager and reports which one the
 * user picks. The dialog acts as the AccountAdapter's listener itself. It forwards the choice to
 * its parent fragment if that implements AccountSelectionListener, otherwise to its activity, and
 * otherwise drops it. Cancelling forwards null, so the receiver must handle a null account.
 */
package com.meltarix.portal.android.onlinestorage.preferences.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;

import java.util.Collection;

import javax.inject.Inject;

public class AccountSelectionDialog extends DialogFragment implements AccountSelectionListener {

    public static final String TAG = "AccountSelectionDialog";

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    public static AccountSelectionDialog newInstance() {
        return new AccountSelectionDialog();
    }

    public AccountSelectionDialog() {
        // Injection runs in the constructor, so onlineStorageAccountManager is set before
        // onCreateDialog reads it, also when the framework recreates the fragment.
        ComponentProvider.getApplicationComponent().inject(this);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View accountSelectionLayout = LayoutInflater.from(getContext())
            .inflate(R.layout.cloud_dialog_account_selection, null, false);

        RecyclerView recyclerView = accountSelectionLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The current auto backup account is passed so the adapter can show that row as selected.
        Collection<OnlineStorageAccount> listOfLucaAccounts = onlineStorageAccountManager.getListOfAccounts();
        recyclerView.setAdapter(new AccountAdapter(listOfLucaAccounts, this,
            onlineStorageAccountManager.getAutobackupAccount()));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(accountSelectionLayout);
        return alertDialogBuilder.create();
    }

    @Override
    public void onAccountSelected(OnlineStorageAccount selectedAccount) {
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismiss();
        notifyAccountSelection(selectedAccount);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog reports null as the selection instead of an account.
        notifyAccountSelection(null);
    }

    private void notifyAccountSelection(OnlineStorageAccount selectedAccount) {
        AccountSelectionListener selectionListener = getSelectionListener();
        if (selectionListener != null) {
            selectionListener.onAccountSelected(selectedAccount);
        }
    }

    private AccountSelectionListener getSelectionListener() {
        // The parent fragment takes priority over the activity when both implement the listener.
        if (getParentFragment() instanceof AccountSelectionListener) {
            return (AccountSelectionListener) getParentFragment();
        } else if (getActivity() instanceof AccountSelectionListener) {
            return (AccountSelectionListener) getActivity();
        } else {
            return null;
        }
    }
}
