/*
 * Crash tracker that reports nothing. Each call only writes a Timber log line, with handled
 * crashes logged at error level together with their identifier, and the user id is always null. It
 * can stand in wherever a CrashTracker is needed but no reporting backend is used.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

import timber.log.Timber;

public class EmptyCrashTracker implements CrashTracker {

    @Override
    public void submitHandledCrash(Throwable crash, String identifier) {
        Timber.e(crash, "Submitting handled exception to EmptyCrashTracker: %s", identifier);
    }

    @Override
    public void addBreadcrumb(GenericBreadcrumb genericBreadcrumb) {
        Timber.i("addBreadcrumb EmptyCrashTracker");
    }

    @Override
    public void register(Context context) {
        Timber.i("Registering EmptyCrashTracker");
    }

    @Override
    public void deregister() {
        Timber.i("Deregistering EmptyCrashTracker");
    }

    @Override
    public String getUserId() {
        return null;
    }
}
