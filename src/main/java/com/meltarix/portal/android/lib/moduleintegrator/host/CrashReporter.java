package com.meltarix.portal.android.lib.moduleintegrator.host;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

/**
 * The host's crash reporting, offered to the modules.
 */
public interface CrashReporter {

    void addBreadcrumb(GenericBreadcrumb breadcrumb);

    void submitHandledCrash(Throwable throwable, String group);

    void submitHandledCrash(Throwable throwable);

    boolean isCrashReportingEnabled();

    void enableCrashReporting(boolean enable);

    String getCrashReporterUserId();

    boolean isAllowedToShowCrashReportingSettings();
}
