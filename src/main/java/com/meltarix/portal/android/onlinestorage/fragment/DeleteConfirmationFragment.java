/*
 * Shows an OK/cancel confirmation dialog and, on OK, asks the currently selected online storage
 * account's REST client to empty the trash; cancel only closes the dialog. The account is looked
 * up when OK is pressed, not when the dialog is built.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;

import timber.log.Timber;

public class DeleteConfirmationFragment extends DialogFragment {

    /**
     * Empty trash dialog tag
     */
    public static final String EMPTY_TRASH_FRAGMENT_TAG = "emptytrashdialog";

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate it after
     * a configuration change.
     */
    public DeleteConfirmationFragment() {
        // empty constructor
    }

    /**
     * Attaches an empty argument bundle; the dialog reads no arguments from it.
     */
    public static DeleteConfirmationFragment newInstance() {
        DeleteConfirmationFragment deleteConfirmationFragment = new DeleteConfirmationFragment();
        Bundle bundle = new Bundle();
        deleteConfirmationFragment.setArguments(bundle);
        return deleteConfirmationFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.cloud_confirm_trash_delete_title)
            .setMessage(R.string.cloud_confirm_trash_delete_message)
            .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                // A missing account and an account without a client both reach the warning, so the
                // dialog closes without emptying the trash.
                OnlineStorageAccount account = ComponentProvider
                    .getApplicationComponent()
                    .getOnlineStorageAccountManager()
                    .getSelectedAccount();
                RestFSClient restFSClient = null;

                if (account != null) {
                    restFSClient = account.getRestFsClient();
                }

                if (restFSClient != null) {
                    restFSClient.requestEmptyTrash();
                } else {
                    Timber.w("No RestFsClient -> Cannot empty trash");
                }

                // Reached in both branches, so the dialog closes even when no request was sent.
                dialog.dismiss();
            })
            .setNegativeButton(android.R.string.cancel, (dialog, id) -> dialog.dismiss());

        return builder.create();
    }
}
