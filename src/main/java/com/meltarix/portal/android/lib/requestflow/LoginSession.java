package com.meltarix.portal.android.lib.requestflow;

/**
 * The login state of one account as a request flow needs it: the mobile context (service map) and
 * a version that changes whenever the session is renewed.
 */
public interface LoginSession {

    /**
     * Increases every time the mobile context is requested anew, so a flow can tell whether
     * another thread has renewed the session meanwhile.
     */
    int getVersion();

    /**
     * @return the monitor under which the session is renewed
     */
    Object getLock();

    boolean isMobileContextAvailable();

    /**
     * Requests the mobile context of the account and replaces the current one.
     */
    void requestMobileContext();

    /**
     * Called when no valid token could be obtained for a request.
     */
    void handleTokenInvalidException(Exception exception);
}
