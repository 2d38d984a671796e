package com.meltarix.portal.android.lib.debug

import android.os.StrictMode
import android.os.strictmode.LeakedClosableViolation
import android.os.strictmode.Violation
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import timber.log.Timber

/**
 * A facility for enabling [StrictMode] on Android devices. It provides a thread policy mode and a VM policy mode. The separate methods will check if
 * the current API level of the device supports the requested [StrictMode] policies and monitoring listeners are available
 */
object StrictModeEnabler {

    /**
     * Shared by both policies so listener callbacks run off the violating thread, one at a time
     * and in the order they are reported.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Violation class names that are only reported and never end the process, even with the death
     * penalty enabled. Entries are matched against violation.javaClass.name.
     */
    private val noDeathPenaltyViolations = mutableSetOf<String>()

    init {
        // The android.os.strictmode violation classes exist only from API 28, so the class literal
        // is only touched behind this check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Leaked closables are only reported, they never kill the app.
            noDeathPenaltyViolations.add(LeakedClosableViolation::class.java.name)
        }
    }

    /**
     * Activates StrictMode policies for ThreadPolicy and VmPolicy for debug builds accordingly to the API level of
     * the device.
     * @param isDebug true if the policies should be activated
     * @param enableDeathPenalty true if application should die on violation
     * @param violationCallback callback to be executed in case if a strict mode violation exception occurred
     */
    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    fun activateStrictModeForDebugBuilds(
        isDebug: Boolean,
        enableDeathPenalty: Boolean,
        violationCallback: StrictModeViolationCallback
    ) {
        // With isDebug false nothing is installed and both StrictMode policies stay as they were.
        if (isDebug) {
            try {
                // we log the violations in order to see StrictMode violations site by site.
                setVmPolicy(enableDeathPenalty, violationCallback)
                // Runs after the VM policy inside the same try, so if setVmPolicy throws, the
                // thread policy is never set either.
                setThreadPolicy(violationCallback)
            } catch (exception: Exception) {
                // Strict mode instrumentation is not that important in debug mode that we should crash the app because of it.
                // In the worst case, we will not detect StrictMode violations.
                Timber.v(exception, "Failed to turn on strict mode ")
            }
        }
    }

    private fun setThreadPolicy(violationCallback: StrictModeViolationCallback) {
        Timber.i("Activating ThreadPolicy of StrictMode with penaltyLog for all disk and network read/write requests.")
        val builder = StrictMode.ThreadPolicy.Builder()
            .detectAll()
            .penaltyLog()
            .penaltyFlashScreen()

        // Has been introduced on API level 28
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // This listener only forwards the violation; thread policy violations never end the
            // process here, whatever enableDeathPenalty says.
            builder.penaltyListener(executor) { violation: Violation? ->
                violation?.let {
                    // A violation without a message is passed on with an empty string, so the
                    // callback never receives null.
                    violationCallback.onViolation(violation, violation.message ?: "")
                }
            }
        }
        StrictMode.setThreadPolicy(builder.build())
    }

    /**
     * Sets the Vm policy of the [StrictMode] which monitors:
     * LeakedSqlLiteObjects, LeakedRegistrationObjects, FileUriExposure and ContentUriWithoutPermission.
     * From API level 28 on, LeakedClosableObjects are detected too and violations are passed to a listener,
     * which exits the app if the death penalty is enabled.
     */
    private fun setVmPolicy(enableDeathPenalty: Boolean, violationCallback: StrictModeViolationCallback) {
        Timber.i(
            "Activating VmPolicy of StrictMode with %s for LeakedRegistrationObjects, LeakedSqlLiteObjects, LeakedClosableObjects, FileUriExposure and ContentUriWithoutPermission",
            if (enableDeathPenalty) "penaltyDeath" else "penaltyLog"
        )

        val builder = StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedRegistrationObjects()
            .detectFileUriExposure()
            .penaltyLog()

        builder.detectContentUriWithoutPermission()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            builder.detectLeakedClosableObjects()
                .penaltyListener(executor) { violation: Violation? ->
                    violation?.let {
                        Timber.e(violation, "StrictMode policy violation %s", violation.message)
                        violationCallback.onViolation(violation, violation.message ?: "")
                        // The log line and the callback run before the exit, so both still see the
                        // fatal violation. The process ends only when the death penalty is on and
                        // the class is not exempted.
                        if (!noDeathPenaltyViolations.contains(violation.javaClass.name) && enableDeathPenalty) {
                            exitProcess(1)
                        }
                    }
                }
        } else if (enableDeathPenalty) {
            // Below API 28 there is no listener, so the platform death penalty is used and the
            // exemption set is never consulted.
            builder.penaltyDeath()
        }
        StrictMode.setVmPolicy(builder.build())
    }

    /**
     * Callback which is called by onViolation listener if a strict mode violation occurred
     */
    fun interface StrictModeViolationCallback {

        /**
         * Is called in case if a strict mode violation occurred
         *
         * @param throwable the exception of the violation
         * @param message the message of the violation
         */
        fun onViolation(throwable: Throwable, message: String)
    }
}
