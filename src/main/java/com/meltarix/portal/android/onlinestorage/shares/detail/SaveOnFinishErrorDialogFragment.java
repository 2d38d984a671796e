/*
 * Reports that saving the share failed and lets the user retry or give up, forwarding the choice
 * to the host activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.module.R;

public class SaveOnFinishErrorDialogFragment extends DialogFragment {

    public static SaveOnFinishErrorDialogFragment newInstance() {
        return new SaveOnFinishErrorDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        builder.setTitle(R.string.cloud_sharing_confirmation_dialog_error_saving_title)
                .setMessage(R.string.cloud_sharing_confirmation_dialog_error_saving_description)
                .setPositiveButton(R.string.cloud_sharing_confirmation_dialog_error_saving_retry, (dialog, which) -> ((Listener)requireActivity()).retrySaveAndFinish())
                .setNegativeButton(R.string.cloud_sharing_confirmation_dialog_error_saving_ok, (dialog, which) -> ((Listener)requireActivity()).ignoreAndFinish());

        return builder.create();
    }

    /**
     * Package-private callbacks that the hosting activity implements; retrySaveAndFinish backs the
     * retry button and ignoreAndFinish backs the OK button.
     */
    interface Listener {
        void retrySaveAndFinish();
        void ignoreAndFinish();
    }
}
