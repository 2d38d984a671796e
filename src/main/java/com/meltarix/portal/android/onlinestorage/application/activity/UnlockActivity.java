/*
 * Runs a PIN lock screen that keeps its state in three settings read and written through
 * FileLoadSaveManager: "pin", "enablepinprotection" and "is_locked". While the user types, the
 * entered text is checked once it is as long as the saved PIN. On a match the lock flag is cleared
 * and control passes to NewSmartDriveActivity, along with the action, stream and subject of a
 * GET_CONTENT or SEND launch. The logout button deletes every account, removes all three settings
 * and opens AuthActivity. Static helpers let other code lock the app or test the lock without an
 * instance of this screen.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.FileLoadSaveManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnlockActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used afterwards by resetApp and setUnlocked, so neither may run
     * before onCreate.
     */
    private FileLoadSaveManager fileLoadSaveManager;

    @Inject
    HostAccountManager accountManager;

    @Inject
    Tracker tracker;

    /**
     * Set only for GET_CONTENT or SEND launches, and only its action is passed on to the next
     * screen.
     */
    private Intent oldIntent;

    /**
     * Filled only for SEND launches; both stay null otherwise, and startAppWithIntents then adds
     * no extras.
     */
    private Uri oldUri;
    private String oldName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because onResume uses tracker and the logout button uses
        // accountManager.
        HostComponentProvider.getHostComponent().inject(this);

        fileLoadSaveManager = new FileLoadSaveManager(this);
        Intent intent = getIntent();

        // Any other action, such as a launcher start, leaves oldIntent null, so the forwarded
        // intent carries no action.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_GET_CONTENT)) {
            oldIntent = intent;
        }

        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SEND)) {
            oldIntent = intent;
            oldUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            oldName = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        }

        setContentView(R.layout.host_activity_unlock);

        EditText pinEditText = findViewById(R.id.et_pin);
        pinEditText.addTextChangedListener(new TextWatcher() {

            // The PIN is read once, when the watcher is built, and only its length is used here;
            // onPinEntered reads it again for the actual comparison.
            String pinSaved = getPin(UnlockActivity.this);

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //not needed
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //not needed
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String enteredCode = editable.toString();
                // Example: with a saved PIN of "1234", typing "123" does nothing, and the fourth
                // digit triggers the check.
                if (enteredCode.length() == pinSaved.length()) {
                    onPinEntered(enteredCode);
                }
            }
        });

        TextView btnLogOut = findViewById(R.id.btn_logout);
        btnLogOut.setOnClickListener(view -> resetApp());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not just the first start.
        tracker.callTracker(TrackerSection.PI_UNLOCK);

    }

    private void onPinEntered(String enteredPin) {
        if (enteredPin.equals(getPin(this))) {
            SoftwareKeyboardManager.hideSoftwareKeyboard(this);
            startAppWithIntents();
        } else {
            // The field is not cleared, so the user must edit the wrong digits before a new check
            // can run.
            Toast.makeText(UnlockActivity.this, getResources().getText(R.string.cloud_lock_wrong_pin), Toast.LENGTH_LONG).show();
        }
    }

    void resetApp() {
        // All ids are collected before any account is deleted, so the loop over getListOfAccounts
        // has finished by the time accounts are removed.
        List<String> accountIds = new ArrayList<>();
        for (HostAccount account : accountManager.getListOfAccounts()) {
            accountIds.add(account.getUuid());
        }

        for (String accountId : accountIds) {
            accountManager.deleteAccount(accountId);
        }
        // With "enablepinprotection" and "pin" gone, isLockActivated returns false, so
        // checkIfLocked no longer reports the app as locked.
        fileLoadSaveManager.removeKey("is_locked");
        fileLoadSaveManager.removeKey("enablepinprotection");
        fileLoadSaveManager.removeKey("pin");
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }

    void startAppWithIntents() {
        Intent newIntent = new Intent(this, NewSmartDriveActivity.class);
        if (oldIntent != null) {
            newIntent.setAction(oldIntent.getAction());
        }
        if (oldUri != null) {
            newIntent.putExtra(Intent.EXTRA_STREAM, oldUri);
        }
        if (oldName != null) {
            newIntent.putExtra(Intent.EXTRA_SUBJECT, oldName);
        }
        // The lock flag is cleared before the next screen starts, so any isLocked check made there
        // sees false.
        setUnlocked();
        // getCallingActivity is non-null only when this screen was started for a result; in that
        // case the intent goes back to the caller as the result instead of being started.
        if (this.getCallingActivity() == null) {
            startActivity(newIntent);
        } else {
            newIntent.setComponent(this.getCallingActivity());
            setResult(RESULT_OK, newIntent);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also closes the activities beneath this one in the task, so Back leaves
        // the app rather than showing screens behind the lock.
        setResult(RESULT_CANCELED);
        ActivityCompat.finishAffinity(this);
    }

    public static boolean isLockActivated(Context context) {
        FileLoadSaveManager fileLoadSaveManager = new FileLoadSaveManager(context);
        // Both conditions must hold: a stored PIN of length zero counts as no lock, even when
        // protection is enabled.
        return fileLoadSaveManager.readBoolean("enablepinprotection", false) && getPin(context).length() > 0;
    }

    private static String getPin(Context context) {
        FileLoadSaveManager fileLoadSaveManager = new FileLoadSaveManager(context);
        return fileLoadSaveManager.readString("pin", "");
    }

    private void setUnlocked() {
        fileLoadSaveManager.writeSetting("is_locked", false);
    }

    public static void setLocked(Context context) {
        FileLoadSaveManager fileLoadSaveManager = new FileLoadSaveManager(context);
        fileLoadSaveManager.writeSetting("is_locked", true);
    }

    /**
     * Reports only the flag written by setLocked and setUnlocked; checkIfLocked also requires
     * protection to be enabled.
     */
    public static boolean isLocked(Context context) {
        FileLoadSaveManager fileLoadSaveManager = new FileLoadSaveManager(context);
        return fileLoadSaveManager.readBoolean("is_locked");
    }

    public static boolean checkIfLocked(Context context) {
        return (isLockActivated(context) && isLocked(context));
    }


}
