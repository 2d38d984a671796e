/*
 * Implements the module LockScreen on top of PinlockStore. Lock state and configuration are read
 * from the store, and lockApp sets the locked flag there. callLockScreen opens UnlockActivity for
 * a result when the store reports locked, copying a share intent's stream and subject across so
 * they survive the unlock screen.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

public class FileHostApiLockScreen implements LockScreen {
    private final PinlockStore pinlockStore;

    FileHostApiLockScreen(PinlockStore pinlockStore) {
        this.pinlockStore = pinlockStore;
    }

    @Override
    public void callLockScreen(Activity activity) {
        // Does nothing for a null activity or when the store is not locked.
        if (activity != null) {
            if (isLocked()) {
                Intent mIntent = new Intent(activity, UnlockActivity.class);
                Intent intent = activity.getIntent();
                String action;
                if (intent != null) {
                    action = intent.getAction();
                    // The action is copied even when it is null; the extras are copied only for a
                    // share intent.
                    mIntent.setAction(action);

                    if (isActionSendIntent(intent)) {
                        Uri uris = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        // getExtras is non-null here because isActionSendIntent already confirmed
                        // that both extras exist.
                        String title = intent.getExtras().getString(Intent.EXTRA_SUBJECT);
                        mIntent.putExtra(Intent.EXTRA_STREAM, uris);
                        mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    }
                }
                // 200 is the request code handed back to the calling activity's result callback.
                activity.startActivityForResult(mIntent, 200);
            }
        }
    }

    private boolean isActionSendIntent(Intent intent) {
        // True only for ACTION_SEND carrying both EXTRA_STREAM and EXTRA_SUBJECT; a share with
        // only a stream does not qualify.
        return intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_SEND)
                && intent.hasExtra(Intent.EXTRA_STREAM)
                && intent.hasExtra(Intent.EXTRA_SUBJECT);
    }

    @Override
    public boolean isLocked() {
        return pinlockStore.isLocked();
    }

    @Override
    public boolean isLockConfigured() {
        return pinlockStore.isLockActivated();
    }

    /**
     * Does nothing; no timeout is kept here.
     */
    @Override
    public void startTimeout() {
    }

    @Override
    public void lockApp() {
        pinlockStore.setLocked();
    }

    @Override
    public boolean isModuleAllowedToConfigureLockScreen() {
        return true;
    }
}
