/*
 * Adapts the app's crash tracking to the module-integrator CrashReporter interface. Breadcrumbs,
 * handled crashes and the user id go straight to the shared CrashTrackingManager, while the on/off
 * switch lives in CrashTrackingPreferences built from the stored Context.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;

public class FileCrashReporter implements CrashReporter {

    private final CrashTrackingManager crashTrackingManager;
    private final Context context;

    FileCrashReporter(Context context, CrashTrackingManager crashTrackingManager) {
        this.context = context;
        this.crashTrackingManager = crashTrackingManager;
    }

    @Override
    public void addBreadcrumb(GenericBreadcrumb breadcrumb) {
        crashTrackingManager.addBreadcrumb(breadcrumb);
    }

    @Override
    public void submitHandledCrash(Throwable throwable, String group) {
        crashTrackingManager.submitHandledCrash(throwable, group);
    }

    /**
     * Delegates to the two-argument overload with an empty group string, so both overloads end in
     * the manager's submitHandledCrash.
     */
    @Override
    public void submitHandledCrash(Throwable throwable) {
        submitHandledCrash(throwable, "");
    }

    /**
     * A new preferences wrapper is built per call, so the value is read from preferences each time
     * and not held here.
     */
    @Override
    public boolean isCrashReportingEnabled() {
        return new CrashTrackingPreferences(context).trackingCrashes();
    }

    @Override
    public void enableCrashReporting(boolean enable) {
        CrashTrackingPreferences crashTrackingPreferences = new CrashTrackingPreferences(context);
        crashTrackingPreferences.setTrackingCrashes(enable);
        // Runs only after the preference is written, so the manager is called once the new setting
        // is stored.
        crashTrackingManager.maybeTrackCrashes(context);
    }

    @Override
    public String getCrashReporterUserId() {
        return crashTrackingManager.getUserId();
    }

    @Override
    public boolean isAllowedToShowCrashReportingSettings() {
        return true;
    }

}
