package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * This helper class provides a current running process name.
 */
public class ProcessNameHelper {
    private ProcessNameHelper() {
        // You cannot construct me
    }

    /**
     * Get name of current process i.e. com.meltarix.portal.android.onlinestorage
     * @return current process name.
     */
    @Nullable
    @SuppressWarnings("PMD")
    public static String getCurrentProcessName(@NonNull final Context context) {
        // Any failure, including a missing service or a null process list, is logged and ends in
        // the null return below instead of propagating.
        try {
            final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final int processID = android.os.Process.myPid();

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                // Only the entry whose pid matches this process counts; the first match wins.
                if (processID == processInfo.pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception exception) {
            Timber.e(exception, "Error while getting PID or PackageManager");
        }
        // Also null when no running entry matches the current pid.
        return null;
    }
}
