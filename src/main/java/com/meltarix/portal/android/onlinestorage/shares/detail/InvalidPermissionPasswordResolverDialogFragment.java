/*
 * Asks the user how to resolve a share permission password that failed validation, with wording
 * chosen by the validity value. newInstance puts that value into the arguments, onCreate reads it
 * back and selects the title, text and button labels, and onCreateDialog builds a Material alert
 * from those strings. Each button closes the dialog and then reports the choice to the host
 * activity, which must implement InvalidPermissionPasswordResolverListener.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.module.R;

public class InvalidPermissionPasswordResolverDialogFragment extends DialogFragment {

    public static final String TAG = "ShareSaveConfirmationDialogFragment";

    /**
     * Bundle key under which newInstance stores the validity value and onCreate reads it back.
     */
    private static final String PERMISSION_PIN_VALIDITY_KEY = "permissionPinValidity";
    private String titleText;
    private String descriptionText;
    private String negativeButtonText;
    private String positiveButtonText;
    private SharePermissionPinValidity permissionPinValidity;

    public static InvalidPermissionPasswordResolverDialogFragment newInstance(SharePermissionPinValidity permissionPinValidity) {
        final Bundle extras = new Bundle();
        // The value travels as a Serializable, so it is restored with the arguments when the
        // fragment is recreated.
        extras.putSerializable(PERMISSION_PIN_VALIDITY_KEY, permissionPinValidity);

        final InvalidPermissionPasswordResolverDialogFragment dialogFragment = new InvalidPermissionPasswordResolverDialogFragment();
        dialogFragment.setArguments(extras);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when there are no arguments; the equals checks below are called on the
        // constants, so a null value matches no branch instead of throwing.
        SharePermissionPinValidity permissionPinValidity = null;
        if (getArguments() != null) {
            permissionPinValidity = (SharePermissionPinValidity) getArguments().getSerializable(PERMISSION_PIN_VALIDITY_KEY);
        }

        this.permissionPinValidity = permissionPinValidity;

        // Only these three values set the texts; the two invalid-password cases share the title
        // and buttons and differ only in the description.
        if (SharePermissionPinValidity.PIN_REQUIRED.equals(permissionPinValidity)) {
            this.titleText = getString(R.string.cloud_sharing_confirmation_dialog_password_required_title);
            this.descriptionText = getString(R.string.cloud_sharing_confirmation_dialog_password_required_text);
            this.negativeButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_required_negative_button);
            this.positiveButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_required_positive_button);
        } else if (SharePermissionPinValidity.NON_ALPHANUMERIC_PIN.equals(this.permissionPinValidity)) {
            this.titleText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_title);
            this.descriptionText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_symbols_text);
            this.negativeButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_negative_button);
            this.positiveButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_positive_button);
        } else if (SharePermissionPinValidity.WRONG_LENGTH_PIN.equals(this.permissionPinValidity)) {
            this.titleText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_title);
            this.descriptionText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_length_text);
            this.negativeButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_negative_button);
            this.positiveButtonText = getString(R.string.cloud_sharing_confirmation_dialog_password_invalid_positive_button);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The texts were fixed in onCreate, and the Fragment lifecycle runs onCreate before this
        // method.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(this.titleText)
                .setMessage(this.descriptionText)
                .setPositiveButton(positiveButtonText, (dialog, which) -> InvalidPermissionPasswordResolverDialogFragment.this.handlePositiveButtonClick(dialog))
                .setNegativeButton(negativeButtonText, (dialog, which) -> InvalidPermissionPasswordResolverDialogFragment.this.handleNegativeButtonClick(dialog));

        return builder.create();
    }

    /**
     * Whatever the validity value, the positive button asks the host to let the user correct the
     * password.
     */
    private void handlePositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        getPasswordValidationHandler().onFixPassword();
    }

    private void handleNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        InvalidPermissionPasswordResolverListener handler = getPasswordValidationHandler();
        // The negative choice is mapped by cause: for a wrong-length or symbol-containing password
        // the change is dropped, while a missing required password resets the share to a readable
        // one.
        switch (this.permissionPinValidity) {
            case WRONG_LENGTH_PIN:
            case NON_ALPHANUMERIC_PIN:
                handler.onIgnorePasswordChange();
                break;
            case PIN_REQUIRED:
                handler.onResetToReadableShare();
                break;
        }
    }

    private InvalidPermissionPasswordResolverListener getPasswordValidationHandler() {
        // This check runs at click time, so a host that does not implement the listener fails with
        // UnsupportedOperationException only when a button is pressed.
        if (!(getActivity() instanceof InvalidPermissionPasswordResolverListener)) {
            throw new UnsupportedOperationException("ShareSaveConfirmationDialogFragment user activity should implement PermissionPasswordValidationHandler!");
        }
        return (InvalidPermissionPasswordResolverListener) getActivity();
    }
}
