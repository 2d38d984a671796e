/*
 * Asks the user to confirm deleting locally stored files. On confirmation a background task runs
 * through every account the account manager lists. For each account it deletes the local files and
 * clears the synced status of its resources. The task then asks the general preferences screen, if
 * it is present, to refresh its used-space figure on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

public class ConfirmDeleteDialogFragment extends DialogFragment {
    public static final String TAG = "ConfirmDeleteDialogFragment";

    public static DialogFragment newInstance() {
        return new ConfirmDeleteDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.cloud_preference_dialog_delete_local_title);
        builder.setMessage(R.string.cloud_preference_dialog_delete_local_text);
        // The task starts from the click itself; the dialog closes without waiting for the
        // deletion.
        builder.setPositiveButton(R.string.cloud_menu_delete, (dialog, which) -> {
            new CleanupFilesTask().execute();
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        return builder.create();
    }

    private class CleanupFilesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Captured when the task is built during the click, while the dialog is still attached.
         * The dialog is dismissed before onPostExecute runs, so the lookup there cannot rely on
         * getFragmentManager.
         */
        private final FragmentManager fragmentManager;

        CleanupFilesTask() {
            fragmentManager = getFragmentManager();
        }

        @Override
        protected Void doInBackground(Void... params) {
            OnlineStorageAccountManager onlineStorageAccountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
            // With no accounts the loop does nothing, but onPostExecute still triggers a refresh.
            for (OnlineStorageAccount account : onlineStorageAccountManager.getListOfAccounts()) {
                AccountId accountId = account.getAccountId();
                FileUtils.deleteAllFiles(accountId);

                // The content resolver is fetched from the application context, so the cleanup
                // does not depend on the dialog's activity.
                ContentResolver contentResolver = ComponentProvider.getApplicationComponent().getContext().getContentResolver();
                ResourceHelper.removeAllResourceSyncedStatus(contentResolver, accountId);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The null check covers the case where no fragment manager was available when the task
            // was built.
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag("GeneralPreferenceFragment");
                // instanceof also covers a missing fragment, so the refresh is skipped when the
                // preferences screen is not shown.
                if (fragment instanceof GeneralPreferenceFragment) {
                    GeneralPreferenceFragment generalPreferenceFragment = (GeneralPreferenceFragment) fragment;
                    generalPreferenceFragment.updateUsedSpacePref();
                }
            }
        }
    }
}
