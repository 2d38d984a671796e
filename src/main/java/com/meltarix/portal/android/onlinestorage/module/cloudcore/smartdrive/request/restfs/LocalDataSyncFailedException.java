package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

/**
 * The answer of a RestFS operation could not be written to the local store.
 */
public class LocalDataSyncFailedException extends Exception {

    public LocalDataSyncFailedException(String message) {
        super(message);
    }

    public LocalDataSyncFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
