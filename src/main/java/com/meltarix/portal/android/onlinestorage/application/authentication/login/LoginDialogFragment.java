/*
 * Shows a non-cancelable, indeterminate progress dialog whose title and message come from string
 * resource ids. newInstance stores the ids in the fragment arguments, and onCreateDialog resolves
 * them and builds the dialog.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.R;

public class LoginDialogFragment extends DialogFragment {

    public static final String TAG = "LoginDialogFragment";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";

    /**
     * Initiates a new progress dialog.
     *
     * @param title     the title that shall be displayed.
     * @param messageId the message that shall be displayed.
     * @return the fragment
     */

    public static LoginDialogFragment newInstance(final int title, final int messageId) {

        final LoginDialogFragment loginProgress = new LoginDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TITLE, title);
        arguments.putInt(EXTRA_MESSAGE_ID, messageId);

        loginProgress.setArguments(arguments);
        // The retained instance survives configuration changes; onDestroyView depends on this
        // flag.
        loginProgress.setRetainInstance(true);

        return loginProgress;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // The arguments hold resource ids, not text, so a fragment built without newInstance has
        // no arguments and fails here.
        final String title = getString(this.getArguments().getInt(EXTRA_TITLE));
        final String message = getString(this.getArguments().getInt(EXTRA_MESSAGE_ID));

        final ProgressDialog dialog = new ProgressDialog(getActivity(),
                R.style.Cloud_Theme_Android_File_Material_AlertDialog);

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);

        // Set on the fragment, so neither Back nor a touch outside can dismiss the dialog; it has
        // to be dismissed in code.
        setCancelable(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void onDestroyView() {

        // Removing the dismiss listener before the view goes away stops the dialog's teardown
        // during a configuration change from dismissing the retained fragment.
        if (this.getDialog() != null && this.getRetainInstance()) {
            this.getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }
}
