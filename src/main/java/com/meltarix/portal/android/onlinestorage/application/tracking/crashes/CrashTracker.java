/*
 * Contract for crash-reporting backends, with register and deregister lifecycle calls, reporting
 * of handled errors and breadcrumbs, and a user id that may be null, as EmptyCrashTracker returns.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

public interface CrashTracker {

    void submitHandledCrash(Throwable crash, String identifier);

    void addBreadcrumb(GenericBreadcrumb genericBreadcrumb);

    void register(Context context);

    void deregister();

    String getUserId();
}
