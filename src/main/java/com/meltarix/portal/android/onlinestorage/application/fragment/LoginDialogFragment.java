/*
 * Shows a progress dialog with a spinner that the user cannot cancel. The title and message are
 * passed in as string resource ids. The fragment is retained across configuration changes, and
 * onDestroyView detaches the dialog's dismiss listener so that tearing down the view does not run
 * the fragment's own dismiss handling.
 */
package com.meltarix.portal.android.onlinestorage.application.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class LoginDialogFragment extends DialogFragment {

    public static final String TAG = "LoginDialogFragment";

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";


    /**
     * Both arguments are string resource ids, not text; they are resolved with getString only when
     * the dialog is built.
     */
    public static LoginDialogFragment newInstance(int title, int message) {
        LoginDialogFragment frag = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, title);
        args.putInt(EXTRA_MESSAGE_ID, message);
        frag.setArguments(args);
        frag.setRetainInstance(true);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        String title = getString(getArguments().getInt(EXTRA_TITLE));
        String message = getString(getArguments().getInt(EXTRA_MESSAGE_ID));
        // ProgressDialog.show creates and shows the dialog at once; the dialog from super is
        // discarded.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), title, message, true);
        dialog.setIndeterminate(true);
        // Set on the fragment rather than the dialog, so back presses and outside taps cannot
        // close it.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setOnDismissListener(null);
        super.onDestroyView();
    }
}
