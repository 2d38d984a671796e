package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

/**
 * The host's PIN lock.
 */
public interface LockScreen {

    /**
     * Shows the unlock screen over the activity if the app is locked.
     */
    void callLockScreen(Activity activity);

    boolean isLocked();

    boolean isLockConfigured();

    void startTimeout();

    void lockApp();

    boolean isModuleAllowedToConfigureLockScreen();
}
