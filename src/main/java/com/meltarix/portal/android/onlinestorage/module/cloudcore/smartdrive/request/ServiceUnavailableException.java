package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

/**
 * A service the request needs is not reachable: no login session, or no URL for it in the
 * account's service map.
 */
public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException() {
        super();
    }

    public ServiceUnavailableException(String message) {
        super(message);
    }

    public ServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
