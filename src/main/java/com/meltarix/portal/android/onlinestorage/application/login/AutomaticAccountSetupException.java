/*
 * Reports why automatic account setup failed, carried as a CommandException. The type codes are
 * what callers branch on, and OAuth2LoginController maps each login failure to one of them.
 */
package com.meltarix.portal.android.onlinestorage.application.login;

import android.support.annotation.IntDef;

import com.meltarix.portal.android.lib.commands.CommandException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AutomaticAccountSetupException extends CommandException {

    public static final int TYPE_WRONG_CREDENTIALS = 0;
    public static final int TYPE_NETWORK_ERROR = 1;
    public static final int TYPE_AUTOMATIC_SETUP_UNSUPPORTED = 2;
    public static final int TYPE_USER_LOCKED = 4;
    public static final int TYPE_GENERIC_ERROR = 3;
    public static final int TYPE_SSL_HANDSHAKE_ERROR = 6;
    public static final int TYPE_SSL_CERTIFICATE_ERROR = 7;

    private static final long serialVersionUID = -4259859840721415898L;

    /**
     * Source-level IntDef lets lint check that getErrorType results are compared against the
     * listed constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ TYPE_WRONG_CREDENTIALS, TYPE_NETWORK_ERROR, TYPE_AUTOMATIC_SETUP_UNSUPPORTED, TYPE_GENERIC_ERROR, TYPE_SSL_HANDSHAKE_ERROR, TYPE_SSL_CERTIFICATE_ERROR })
    public @interface AutoSetupErrorType {
    }

    /**
     * An int field defaults to 0, so an exception built from a message alone reports
     * TYPE_WRONG_CREDENTIALS.
     */
    private int errorType;

    public AutomaticAccountSetupException(final String detailMessage) {
        super(detailMessage);
    }

    /**
     * No message is set here; callers are expected to read getErrorType instead.
     */
    public AutomaticAccountSetupException(final int errorType) {
        this.errorType = errorType;
    }

    @AutoSetupErrorType
    public int getErrorType() {
        return errorType;
    }

}
