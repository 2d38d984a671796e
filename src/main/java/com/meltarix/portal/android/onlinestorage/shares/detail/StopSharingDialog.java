/*
 * Shows a confirmation dialog for stopping shares of one or more items. newInstance() stores the
 * item count in the arguments bundle. onCreateDialog() reads the count back to pick the plural
 * title, message and positive-button text. A positive click is forwarded to the hosting activity
 * or parent fragment if either implements ClickListener.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.module.R;

public class StopSharingDialog extends DialogFragment {

    private static final String EXTRA_SELECTED_ITEM_COUNT = "StopSharingDialog";
    private static final String TAG = "StopSharingDialog";

    /**
     * Uses the fixed TAG, so the fragment manager holds this dialog under that tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public static StopSharingDialog newInstance(int selectedItemCount) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECTED_ITEM_COUNT, selectedItemCount);

        StopSharingDialog stopSharingDialog = new StopSharingDialog();
        stopSharingDialog.setArguments(bundle);
        return stopSharingDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Stays 1 when no arguments were set, for example when the dialog is made with the
        // no-argument constructor. Every quantity string is then looked up with 1.
        int selectedItemCount = 1;
        Bundle extras = getArguments();
        if (extras != null) {
            selectedItemCount = extras.getInt(EXTRA_SELECTED_ITEM_COUNT, 1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation_title, selectedItemCount));
        builder.setMessage(getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation, selectedItemCount));
        builder.setPositiveButton(getResources().getQuantityString(R.plurals.cloud_stop_sharing_positive, selectedItemCount), (dialog, which) -> {
            // The activity is checked before the parent fragment. If neither implements
            // ClickListener, the click only dismisses the dialog.
            if (getActivity() instanceof ClickListener) {
                ((ClickListener) getActivity()).onDialogStopSharingClicked();
            } else if (getParentFragment() instanceof ClickListener) {
                ((ClickListener) getParentFragment()).onDialogStopSharingClicked();
            }
        });
        // A null listener makes the negative button only dismiss the dialog.
        builder.setNegativeButton(R.string.cloud_stop_sharing_negative, null);
        return builder.create();
    }

    public interface ClickListener {
        void onDialogStopSharingClicked();
    }
}
