/*
 * Detects when the app comes to the foreground and when it leaves, by counting started activities
 * across the whole app. onActivityStarted and onActivityStopped keep the count. A resume with
 * exactly one started activity logs the foreground analytics events. A stop that brings the count
 * to zero locks the app if a lock is configured. The isChangingConfiguration flag is shared
 * between stop and resume, so an activity recreated after a configuration change is not seen as
 * the app leaving and coming back.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import timber.log.Timber;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String APP_FOREGROUND = "spring.FOREGROUND";

    /**
     * Set when a stopping activity reports isChangingConfigurations and cleared on the next
     * resume, so the stop/start pair of a recreation neither locks the app nor logs a foreground
     * event.
     */
    private boolean isChangingConfiguration;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity of
     * the app is started.
     */
    private int activityCount =  0;
    private final Analytics analytics;

    public ActivityLifecycleTracker() {
        this.analytics = ComponentProvider.getApplicationComponent().getAnalytics();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only FragmentActivity has a support fragment manager; the callbacks are registered
        // recursively, so child fragments are tracked too, with a new FragmentLifecycleTracker per
        // activity.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentLifecycleTracker(), true);
        }

        Timber.v("onActivityCreated " + activity.getLocalClassName() + ", count " + activityCount);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counted on start rather than resume: a second activity starting over the first raises
        // the count to 2 before the first one is stopped.
        activityCount++;
        Timber.v("onActivityStarted " + activity.getLocalClassName() + ", count " + activityCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Example: coming from background, the start makes the count 1, so this resume logs the
        // events; an activity opened over it sees 2 and logs nothing. After a rotation the old
        // activity's stop sets the flag, so the new activity's resume at count 1 is skipped once.
        if (activityCount == 1 && !isChangingConfiguration) {
            Timber.i("App is coming to foreground");
            // The auto-upload state is read at the moment of the event.
            String params = "status=" + APP_FOREGROUND + "&" + "auto_upload_enabled=" +
                    ComponentProvider.getApplicationComponent().getAutoUploadManager().isAutoUploadEnabled();
            analytics.logEvent(TrackerSection.APP_TO_FOREGROUND, params);
            analytics.logEvent(TrackerSection.PI_APP_STATE_FOREGROUND, "status=" + APP_FOREGROUND);
        }

        // Cleared on every resume so that only the first resume after a configuration-change stop
        // is skipped.
        isChangingConfiguration = false;

        CrashInfo.addBreadcrumb(
                new GenericBreadcrumb("onActivityResumed: " + activity.getClass().getSimpleName(), "lifecycle")
        );

        // A screen coming to the front while the app is locked shows the unlock screen; the unlock
        // and sign-in screens are the exceptions.
        if (!(activity instanceof UnlockActivity || activity instanceof AuthActivity
                || activity instanceof MfaLoginRedirectActivity)) {
            ComponentProvider.getApplicationComponent().getHostApi().getLockScreen().callLockScreen(activity);
        }

        Timber.v("onActivityResumed " + activity.getLocalClassName() + ", count " + activityCount);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CrashInfo.addBreadcrumb(
                new GenericBreadcrumb("onActivityPaused: " + activity.getClass().getSimpleName(), "lifecycle")
        );

        Timber.v("onActivityPaused " + activity.getLocalClassName() + ", count " + activityCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.v("onActivityStopped " + activity.getLocalClassName() + ", count " + activityCount);

        // Must come before the zero check below; otherwise the last activity stopping for a
        // configuration change would be taken as the app leaving and would lock it.
        if (activity.isChangingConfigurations()) {
            isChangingConfiguration = true;
        }

        activityCount--;

        // Locks only when the last started activity stopped for real, and lockApp is not called at
        // all when no lock is configured.
        if (activityCount == 0 && !isChangingConfiguration) {
            LockScreen lockScreen = ComponentProvider.getApplicationComponent().getHostApi().getLockScreen();
            if (lockScreen.isLockConfigured()) {
                Timber.v("activityCount reached 0, not changing configuration, so -> Lock the app");
                lockScreen.lockApp();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.v("onActivitySaveInstanceState " + activity.getLocalClassName() + ", count " + activityCount);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.v("onActivityDestroyed " + activity.getLocalClassName() + ", count " + activityCount);
    }

}
