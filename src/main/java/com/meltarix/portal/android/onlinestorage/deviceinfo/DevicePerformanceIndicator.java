package com.meltarix.portal.android.onlinestorage.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Decides whether the current device is a high-end one or not.
 * For definition of "high-end" see {@link #isHighPerformingDevice()}
 */

public class DevicePerformanceIndicator {

    /**
     * Compared against ActivityManager.getMemoryClass(), which is given in megabytes.
     */
    private static final int HIGH_END_MEMORY_CLASS = 192;

    private static final int HIGH_END_NUMBER_OF_CORES = 4;

    private final Context context;

    public DevicePerformanceIndicator(Context context) {
        this.context = context;
    }

    /**
     * Decides whether the current device is a high-end one or not.
     *
     * @return {@code true} if the device is a high-end device, {@code false} otherwise.
     * A device is considered high-end if it is not a low-RAM device and has enough heap memory
     * and enough number of CPU cores.
     * The Heap Memory of the current device (HMD) must be greater than or equal
     * to {@value HIGH_END_MEMORY_CLASS} Mb.
     * The Number of CPU Cores of the current device (NCD) must be greater than or equal
     * to {@value HIGH_END_NUMBER_OF_CORES}.
     */
    public boolean isHighPerformingDevice() {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The checks run in order and stop at the first failure. A device with 8 cores and 256 MB
        // passes, while 8 cores with 128 MB, or any low-RAM device, fails.
        return !activityManager.isLowRamDevice()
                && Runtime.getRuntime().availableProcessors() >= HIGH_END_NUMBER_OF_CORES
                && activityManager.getMemoryClass() >= HIGH_END_MEMORY_CLASS;
    }
}
