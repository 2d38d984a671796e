package com.meltarix.portal.android.onlinestorage.crashtracking;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

import java.util.ArrayDeque;
import java.util.Deque;

import timber.log.Timber;

/**
 * Static entry to the host's crash reporting for code that has no injected reporter. The host
 * hands its {@link CrashReporter} in through {@link #init(CrashReporter)}; breadcrumbs left before
 * that are kept (the last {@link #MAX_PENDING_BREADCRUMBS}) and handed on then. Handled crashes
 * are always logged; before init they go to the log only.
 */
public final class CrashInfo {

    static final int MAX_PENDING_BREADCRUMBS = 100;

    private static final Object LOCK = new Object();

    @Nullable
    private static CrashReporter crashReporter;

    private static final Deque<GenericBreadcrumb> pendingBreadcrumbs = new ArrayDeque<>();

    private CrashInfo() {
    }

    public static void init(CrashReporter reporter) {
        synchronized (LOCK) {
            crashReporter = reporter;
            while (!pendingBreadcrumbs.isEmpty()) {
                reporter.addBreadcrumb(pendingBreadcrumbs.pollFirst());
            }
        }
    }

    public static void submitHandledCrash(Throwable throwable) {
        submitHandledCrash(throwable, "", true);
    }

    public static void submitHandledCrash(Throwable throwable, String description) {
        submitHandledCrash(throwable, description, true);
    }

    /**
     * @param log whether the crash is also written to the log (false where the caller's source
     *            logs it already, e.g. StrictMode)
     */
    public static void submitHandledCrash(Throwable throwable, String description, boolean log) {
        if (log) {
            Timber.w(throwable, "Handled crash: %s", description);
        }
        CrashReporter reporter = reporter();
        if (reporter != null) {
            reporter.submitHandledCrash(throwable, description == null ? "" : description);
        }
    }

    public static void addBreadcrumb(GenericBreadcrumb breadcrumb) {
        synchronized (LOCK) {
            if (crashReporter != null) {
                crashReporter.addBreadcrumb(breadcrumb);
                return;
            }
            if (pendingBreadcrumbs.size() == MAX_PENDING_BREADCRUMBS) {
                pendingBreadcrumbs.pollFirst();
            }
            pendingBreadcrumbs.addLast(breadcrumb);
        }
    }

    @Nullable
    private static CrashReporter reporter() {
        synchronized (LOCK) {
            return crashReporter;
        }
    }
}
