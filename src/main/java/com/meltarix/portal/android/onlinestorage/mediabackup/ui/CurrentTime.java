package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

/**
 * The wall clock, behind a class so that time-dependent decisions can be driven in tests.
 */
public class CurrentTime {

    /**
     * @return the current time in milliseconds since the epoch.
     */
    public long getMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Same as {@link #getMillis()}.
     */
    public long getCurrentTimeMillis() {
        return getMillis();
    }

    /**
     * @return milliseconds since boot, not counting deep sleep.
     */
    public long getUptimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }
}
