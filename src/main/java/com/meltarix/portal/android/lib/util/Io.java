package com.meltarix.portal.android.lib.util;

import androidx.annotation.Nullable;

import java.io.Closeable;

import timber.log.Timber;

/**
 * I/O helpers.
 */
public final class Io {

    private Io() {
    }

    /**
     * Closes the closeable (a cursor, a stream); null is ignored and a failure only logged.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Timber.w(e, "Closing %s failed", closeable);
        }
    }
}
