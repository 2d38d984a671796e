/*
 * Chooses and owns the active crash tracker, and forwards handled crashes, breadcrumbs and user id
 * lookups to it. maybeTrackCrashes reads the stored user setting and swaps in a Sentry tracker
 * only when that setting is on and the config selects Sentry. It then registers the tracker and
 * wraps the default uncaught exception handler. Until that first call the field holds an
 * EmptyCrashTracker, so forwarding calls made earlier reach that placeholder.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.SentryCustomEventBuilderHelper
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingType
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import java.util.concurrent.TimeoutException

class CrashTrackingManager(
    private val crashTrackingConfig: CrashTrackingConfig,
    private val crashTrackingPreferences: CrashTrackingPreferences,
    private val installation: Installation,
    private val sentryEventBuilderHelper: SentryEventBuilderHelper,
    private val sentryThrottling: SentryThrottling,
    private val sentryCustomEventBuilderHelper: SentryCustomEventBuilderHelper
) {

    private var crashTracker: CrashTracker = EmptyCrashTracker()

    /**
     * Registers the crash tracker chosen by the user setting and the config
     * and installs the uncaught exception interceptor.
     */
    fun maybeTrackCrashes(context: Context) {
        initializeCrashTracker(context, crashTrackingPreferences.trackingCrashes())
        interceptCrashHandler()
    }

    private fun initializeCrashTracker(context: Context, isCrashTrackingEnabled: Boolean) {
        // The tracker chosen before stops first, so turning crash reporting off stops Sentry.
        crashTracker.deregister()
        // Any other combination, including a tracker type other than SENTRY, falls back to the
        // empty tracker, so the field is never left unset between deregister and register.
        crashTracker = if (isCrashTrackingEnabled && crashTrackingConfig.crashTrackingType == CrashTrackingType.SENTRY) {
            createSentryCrashTracker()
        } else {
            createEmptyCrashTracker()
        }
        // The tracker is registered only after it is stored, so the next call to
        // initializeCrashTracker deregisters this same instance.
        crashTracker.register(context)
    }

    fun createSentryCrashTracker(): CrashTracker {
        return SentryCrashTracker(
            crashTrackingConfig.crashTrackerServerUrl,
            installation,
            sentryEventBuilderHelper,
            sentryThrottling,
            sentryCustomEventBuilderHelper
        )
    }

    fun createEmptyCrashTracker(): CrashTracker = EmptyCrashTracker()

    fun hasCrashedWithin(timeInMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        // Example: now 10000 and timeInMillis 3000 give 7000. A stored crash time of 8000 is after
        // that, so the result is true. A stored time of exactly 7000 gives false.
        val rememberedTime = now - timeInMillis
        val crashTimeInMillis = crashTrackingPreferences.crashTime
        return crashTimeInMillis > rememberedTime
    }

    /**
     * We currently suppress two kinds of uncaught exceptions, which are reported as handled instead:
     *
     *  * [TimeoutException] in the FinalizerWatchdogDaemon thread:
     * android.os.BinderProxy.finalize() timed out.
     *
     *  * [InternalError] : Thread starting during runtime shutdown.
     *
     * All other exceptions are passed on to the previous default handler.
     */
    fun interceptCrashHandler() {
        // The earlier handler is captured before replacement so that other exceptions still reach
        // it. Each call wraps whatever handler is current at that moment, so calling this twice
        // nests two interceptors.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (throwable is TimeoutException && "FinalizerWatchdogDaemon" == thread.name) {
                CrashInfo.submitHandledCrash(throwable, "TimeoutException: android.os.BinderProxy.finalize() timed out")
            } else if (throwable is InternalError && throwable.message.orEmpty().contains("Thread starting during runtime shutdown")) {
                CrashInfo.submitHandledCrash(throwable, "InternalError: Thread starting during runtime shutdown")
            } else {
                // When no earlier handler was set, the safe call forwards nothing.
                defaultUncaughtExceptionHandler?.uncaughtException(thread, throwable)
            }
        }
    }

    fun submitHandledCrash(throwable: Throwable?, description: String) {
        crashTracker.submitHandledCrash(throwable, description)
    }

    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        crashTracker.addBreadcrumb(breadcrumb)
    }

    fun getUserId(): String? {
        return crashTracker.getUserId()
    }
}
