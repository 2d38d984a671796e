package com.meltarix.portal.android.onlinestorage.application.developer;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Developer dialog of the login screen: takes an e-mail address and a password and posts them as
 * a {@link DeveloperLoginEvent}, which the login presenter fills in and submits.
 */
public class DeveloperDialog extends DialogFragment {

    public static DeveloperDialog newInstance() {
        return new DeveloperDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText email = new EditText(requireContext());
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = new EditText(requireContext());
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(password);

        return new AlertDialog.Builder(requireContext())
                .setTitle("Developer login")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> EventBus.getDefault().post(
                        new DeveloperLoginEvent(email.getText().toString(), password.getText().toString())))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
