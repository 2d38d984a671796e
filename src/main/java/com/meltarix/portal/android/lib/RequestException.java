package com.meltarix.portal.android.lib;

/**
 * A request could not be completed: the failure of a request flow, or a request that could not
 * even be built.
 */
public class RequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public RequestException(String message) {
        super(message);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
