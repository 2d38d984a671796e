/*
 * Bound Android service that gives the account framework the binder of an injected Authenticator.
 * onCreate has to run first because it fills mAuthenticator from the host component; onBind then
 * records a crash-tracking breadcrumb naming the current process and returns the authenticator's
 * binder.
 */
package com.meltarix.portal.android.onlinestorage.application.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.ProcessNameHelper;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import javax.inject.Inject;

/**
 * Service that handles the authentication process and returns instance of the Android {@link
 * android.accounts.AccountManager} Account Authenticator used to access the cloud.
 */
public final class AuthenticationService extends Service {

    /**
     * Package-visible so field injection can set it; null until onCreate has run.
     */
    @Inject
    Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        HostComponentProvider.getHostComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        addProcessNameBreadcrumb();
        return mAuthenticator.getIBinder();
    }

    /**
     * When the process name cannot be determined the breadcrumb is simply skipped.
     */
    private void addProcessNameBreadcrumb() {
        String currentProcessName = ProcessNameHelper.getCurrentProcessName(getBaseContext());
        if (currentProcessName != null) {
            CrashInfo.addBreadcrumb(
                    new GenericBreadcrumb("Current process is " + currentProcessName, "ACLOUD-4382")
            );
        }
    }
}
