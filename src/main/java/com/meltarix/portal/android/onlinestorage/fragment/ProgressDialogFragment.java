/*
 * Wraps a platform ProgressDialog in a retained DialogFragment so that a progress indicator
 * survives configuration changes. The factories pack the title, message and mode into the argument
 * bundle, onCreate copies them into fields, and onCreateDialog builds and shows the dialog from
 * those fields. The dialog is kept in a field so that setMessage and setProgress can update it
 * later, which means they work only after onCreateDialog has run. A cancel listener must likewise
 * be set before that point to take effect.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.module.R;

import timber.log.Timber;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "progressdialog";

    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_DETERMINATE = "determinate";
    private String title;
    private CharSequence message;
    private boolean determinate = false;
    private ProgressDialog progressDialog;
    private DialogInterface.OnCancelListener onCancelListener;

    public ProgressDialogFragment() {
        // nothing to do here
    }

    /**
     * setRetainInstance keeps this same instance, with its fields and dialog reference, across
     * configuration changes.
     */
    public static ProgressDialogFragment newInstance(String title, String message, boolean determinate) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_DETERMINATE, determinate);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Builds the default wait dialog, which is indeterminate and not cancelable by the user;
     * because determinate is false, onCreateDialog does not turn cancelable back on.
     */
    public static ProgressDialogFragment newInstance(Resources resources) {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance(
                resources.getString(R.string.cloud_async_title),
                resources.getString(R.string.cloud_txt_please_wait),
                false
        );
        progressDialogFragment.setCancelable(false);
        return progressDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, which holds when the fragment is made through
        // newInstance.
        title = getArguments().getString(ARG_TITLE);
        message = getArguments().getString(ARG_MESSAGE);
        determinate = getArguments().getBoolean(ARG_DETERMINATE, false);
    }

    @Override
    public ProgressDialog onCreateDialog(Bundle savedInstanceState) {

        progressDialog = new ProgressDialog(getContext(), R.style.Cloud_Theme_Android_File_Material_AlertDialog);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // With determinate true the dialog shows a horizontal bar the user may cancel; with false
        // it keeps the default indeterminate style.
        progressDialog.setIndeterminate(!determinate);
        if (determinate) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            setCancelable(true);
        }
        // The listener is read only here, so one passed to setCancelListener after the dialog
        // exists is never attached.
        progressDialog.setOnCancelListener(onCancelListener);

        progressDialog.show();
        return progressDialog;
    }

    public void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The state-loss variant is used so that dismissing after the activity has saved its state
        // does not throw.
        super.dismissAllowingStateLoss();
    }

    public void setMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void setProgress(int progress) {
        // Switching to determinate lets a dialog that was created indeterminate start showing the
        // given value.
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(progress);
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss listener keeps the dialog's teardown
        // during view destruction from dismissing the fragment itself.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Opens a dialog that shows the download progress of the file which will be downloaded and opened.
     * @param manager manager needed for opening the dialog
     * @param tag needed as identifier of the dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // showing after the state was saved throws; this is only logged
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Timber.w(e, "trying to show downloaded file too late");
        }
    }
}
