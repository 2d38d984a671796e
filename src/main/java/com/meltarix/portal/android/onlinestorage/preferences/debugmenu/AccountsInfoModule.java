package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import javax.inject.Inject;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

/**
 * Debug drawer panel listing the signed-in accounts: login name, account id and brand, with the
 * selected account and the photo-backup account marked. The list is read again whenever the
 * drawer opens.
 */
public class AccountsInfoModule extends DebugModuleAdapter {

    @Inject
    OnlineStorageAccountManager acc;

    private TextView accountsView;

    public AccountsInfoModule() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        accountsView = new TextView(inflater.getContext());
        final int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        accountsView.setPadding(padding, padding, padding, padding);
        accountsView.setTextIsSelectable(true);
        showAccounts();
        return accountsView;
    }

    @Override
    public void onOpened() {
        showAccounts();
    }

    private void showAccounts() {
        if (accountsView == null) {
            return;
        }
        final AccountId selectedId = acc.getSelectedAccountId();
        final AccountId autobackupId = acc.getAutobackupAccountId();
        final StringBuilder text = new StringBuilder("Accounts: ").append(acc.getAccountsCount());
        for (OnlineStorageAccount account : acc.getListOfAccounts()) {
            text.append("\n\n").append(account.getLoginName())
                    .append("\nid: ").append(account.getAccountId().getValue())
                    .append("\nbrand: ").append(account.getBrand());
            if (account.getAccountId().equals(selectedId)) {
                text.append("\nselected");
            }
            if (account.getAccountId().equals(autobackupId)) {
                text.append("\nphoto backup");
            }
        }
        accountsView.setText(text);
    }
}
