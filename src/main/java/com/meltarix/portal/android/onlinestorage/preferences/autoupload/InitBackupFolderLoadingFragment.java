/*
 * Shows a retained, indeterminate progress dialog with a message about finding the camera folder
 * for auto upload.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.module.R;

public class InitBackupFolderLoadingFragment extends DialogFragment {

    public static final String TAG = "InitBackupFolderLoadingFragment";


    public static InitBackupFolderLoadingFragment newInstance() {
        final InitBackupFolderLoadingFragment initBackupFolderLoadingFragment = new InitBackupFolderLoadingFragment();
        initBackupFolderLoadingFragment.setRetainInstance(true);
        return initBackupFolderLoadingFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog pd  = new ProgressDialog(getActivity(), R.style.Cloud_Theme_Android_File_Material_AlertDialog);
        pd.setIndeterminate(true);
        pd.setMessage(getString(R.string.cloud_auto_upload_finding_camera_folder_progress_text));
        pd.show();

        return pd;
    }

    @Override
    public void dismiss() {
        // getDialog must be non-null here, so dismiss is meant to be called only after
        // onCreateDialog has run.
        getDialog().dismiss();
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss listener stops the dialog teardown on view
        // destruction from dismissing the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

}
