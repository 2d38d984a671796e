/*
 * Login failure carrying a LoginErrorType whose enum name becomes the exception message, with an
 * optional cause; callers read the type back through getErrorType.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import com.meltarix.portal.android.lib.commands.CommandException;

public class LoginException extends CommandException {
    private static final long serialVersionUID = -4259859840721415898L;

    private final LoginErrorType errorType;

    public LoginException(final LoginErrorType errorType, Throwable exception) {
        super(errorType.name(), exception);
        this.errorType = errorType;
    }

    public LoginException(final LoginErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    /**
     * @return the {@link LoginErrorType} of this exception.
     */
    public LoginErrorType getErrorType() {
        return errorType;
    }

}
