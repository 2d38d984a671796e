/*
 * Shows a PIN dialog that adds, changes or removes a lock PIN, depending on a mode number that
 * createInstance stores in the arguments. onCreateDialog injects the fields, inflates the two PIN
 * fields and hides whichever one the mode does not use. The confirm button checks the old PIN
 * against PinlockStore and the new PIN's length, writes the change to PinlockStore and FileModule,
 * then dismisses. The outcome goes to the parent FragmentManager as a fragment result under
 * pin_dialog_result, carrying a pin_set_success or pin_removed_success flag.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import javax.inject.Inject;

import timber.log.Timber;

public class PinDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "pin";

    private static final String ARG_MODE = "mode";

    /**
     * Sentinel for showError meaning clear the field's error instead of looking up a string
     * resource.
     */
    private static final int NO_ERROR = -1;

    /**
     * Modes accepted by createInstance; any other value is only logged, which leaves both fields
     * visible and makes the confirm button log without doing anything.
     */
    public static final int MODE_REMOVE_PIN = 0;

    public static final int MODE_CHANGE_PIN = 1;

    public static final int MODE_ADD_PIN = 2;

    @Inject
    PinlockStore pinlockStore;

    @Inject
    FileModule fileModule;

    @Inject
    CloudSnackbar snackBar;

    /**
     * Read from the arguments in onCreateDialog and used again on each confirm click.
     */
    private int mMode;

    private TextInputLayout oldPinContainer;
    private EditText oldPin;
    private TextInputLayout newPinContainer;
    private EditText newPin;

    /**
     * The mode goes into the arguments bundle rather than a constructor, so it is restored when
     * the system recreates the fragment.
     */
    public static PinDialogFragment createInstance(int mode) {

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODE, mode);
        PinDialogFragment fragment = new PinDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Injection happens here, so pinlockStore and fileModule stay null until the dialog is
        // created; the click and cancel handlers only run after that.
        ComponentProvider.getApplicationComponent().inject(this);

        Bundle bundle = requireArguments();
        mMode = bundle.getInt(ARG_MODE);

        int layout = R.layout.cloud_dialog_pin_preference;
        View view = getLayoutInflater().inflate(layout, null);
        oldPin = view.findViewById(R.id.old_pin_field);
        oldPinContainer = view.findViewById(R.id.old_pin_container);
        newPin = view.findViewById(R.id.new_pin_field);
        newPinContainer = view.findViewById(R.id.new_pin_container);

        // Each field gets its own watcher, so typing in one clears only that field's error.
        oldPin.addTextChangedListener(new PinTextWatcher(oldPinContainer));
        newPin.addTextChangedListener(new PinTextWatcher(newPinContainer));

        // Change mode shows both fields, add mode hides the old PIN because there is none to
        // check, and remove mode hides the new PIN.
        switch (mMode) {
            case MODE_CHANGE_PIN:
                break;
            case MODE_ADD_PIN:
                oldPin.setVisibility(View.GONE);
                oldPinContainer.setVisibility(View.GONE);
                break;
            case MODE_REMOVE_PIN:
                newPin.setVisibility(View.GONE);
                newPinContainer.setVisibility(View.GONE);
                break;
            default:
                Timber.e("Unexpected default mode: %d", mMode);
                break;
        }

        view.findViewById(R.id.pin_dialog_confirm).setOnClickListener(this);
        view.findViewById(R.id.pin_dialog_close).setOnClickListener(this);

        // The background drawable is resolved through a themed context, so attributes from the
        // corner-size overlay apply to it.
        MaterialAlertDialogBuilder ad = new MaterialAlertDialogBuilder(requireActivity());
        ad.setView(view);
        ad.setBackground(AppCompatResources.getDrawable(
                new ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                R.drawable.cloud_backup_dialog_background));

        return ad.create();
    }

    /**
     * Back press or a touch outside cancels the dialog. In every mode, including remove, the flag
     * sent is pin_set_success set to false.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyPinSetResult(false);
    }

    /**
     * TextUtils.equals compares contents, so the field's Editable matches the stored String when
     * the characters agree, and two nulls also match. On a mismatch the error is placed on the old
     * PIN field, which is the only field this check is used for.
     */
    private boolean checkPinMatches(CharSequence pin, CharSequence pinConfirmation, int errorMessage) {
        if (TextUtils.equals(pin, pinConfirmation)) {
            return true;
        } else {
            showError(errorMessage, oldPinContainer);
            return false;
        }
    }

    /**
     * Accepts exactly four characters. A three-character PIN and a five-character PIN both fail
     * and show the given message on the new PIN field.
     */
    private boolean checkPinLength(CharSequence pin, int errorMessage) {
        if (pin.length() != 4) {
            showError(errorMessage, newPinContainer);
            return false;
        } else {
            return true;
        }
    }

    private void showError(int errorTextRes, TextInputLayout pinContainer) {
        if (errorTextRes != NO_ERROR) {
            pinContainer.setError(getString(errorTextRes));
        } else {
            pinContainer.setError(null);
        }
    }

    /**
     * Both notify methods use the same request key, so the listener tells a set from a removal by
     * which boolean key is present. A newer result under that key replaces one that has not yet
     * been delivered.
     */
    private void notifyPinSetResult(boolean success) {
        Bundle result = new Bundle();
        result.putBoolean("pin_set_success", success);
        getParentFragmentManager().setFragmentResult("pin_dialog_result", result);
    }

    private void notifyPinRemovedResult(boolean success) {
        Bundle result = new Bundle();
        result.putBoolean("pin_removed_success", success);
        getParentFragmentManager().setFragmentResult("pin_dialog_result", result);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss() does not trigger onCancel, so the close button sends the failed-set result
        // itself.
        if (id == R.id.pin_dialog_close) {
            notifyPinSetResult(false);
            dismiss();
        } else if (id == R.id.pin_dialog_confirm) {
            updatePinAfterValidation();
        } else {
            Timber.e("Unsupported element clicked");
        }
    }

    /**
     * Add mode skips the old PIN check. In change and remove modes a wrong old PIN leaves the
     * dialog open with the error shown, so the user can try again.
     */
    private void updatePinAfterValidation() {
        switch (mMode) {
            case MODE_CHANGE_PIN:
                if (oldPinIsCorrect()) {
                    setPin();
                }
                break;
            case MODE_ADD_PIN:
                setPin();
                break;
            case MODE_REMOVE_PIN:
                if (oldPinIsCorrect()) {
                    disablePin();
                    // Remove mode only ever reports success: a wrong PIN sends no result and keeps
                    // the dialog open.
                    PinDialogFragment.this.dismiss();
                    notifyPinRemovedResult(true);
                }
                break;
            default:
                Timber.e("updatePinAfterValidation unknown mode: %d", mMode);
                break;
        }
    }

    /**
     * Runs only after any old PIN check has passed. If the length check fails, nothing is stored,
     * no result is sent and the dialog stays open.
     */
    private void setPin() {
        if (checkPinLength(newPin.getText(), R.string.cloud_settings_pin_dialog_error_pin_too_short)) {
            setPin(newPin.getText());
            PinDialogFragment.this.dismiss();
            notifyPinSetResult(true);
        }
    }

    private boolean oldPinIsCorrect() {
        return checkPinMatches(oldPin.getText(), pinlockStore.getPin(), R.string.cloud_settings_pin_dialog_error_old_pin_wrong);
    }

    /**
     * Locking is turned off in the store before FileModule is told. setPin below does the reverse:
     * it notifies FileModule first and stores the PIN second.
     */
    private void disablePin() {
        pinlockStore.deactivateLocking();
        fileModule.onPinLockingConfigured(false);
    }

    /**
     * The Editable is turned into a String before it is stored, so later edits to the field do not
     * reach the store. The toast confirms the change before the dialog is dismissed.
     */
    private void setPin(CharSequence newPin) {
        fileModule.onPinLockingConfigured(true);
        pinlockStore.activateLocking(newPin.toString());
        StyledToast.make(requireActivity(), R.string.cloud_settings_pin_changed_toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Declared as an inner class rather than a static one so that it can call the fragment's
     * showError.
     */
    private class PinTextWatcher implements TextWatcher {

        TextInputLayout pinContainer;

        public PinTextWatcher(TextInputLayout pinContainer) {
            this.pinContainer = pinContainer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Any edit, including a deletion, clears the error on this watcher's field.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            showError(NO_ERROR, pinContainer);
        }
    }
}
