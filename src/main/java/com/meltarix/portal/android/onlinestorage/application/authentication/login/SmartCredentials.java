/*
 * Immutable login input: an email address with either a password or an authorization code, which
 * OAuth2LoginController.doLogin checks in that order.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import java.util.Objects;

public class SmartCredentials {

    private final String emailAddress;
    private final String password;
    private final String authorizationCode;

    public SmartCredentials(String emailAddress,
                            String password,
                            String authorizationCode) {

        this.emailAddress = emailAddress;
        this.password = password;
        this.authorizationCode = authorizationCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPassword() {
        return password;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartCredentials that = (SmartCredentials) o;
        // True only when all three fields are equal, with null matching null, in step with
        // hashCode.
        return !(!Objects.equals(emailAddress, that.emailAddress) ||
                !Objects.equals(password, that.password) ||
                !Objects.equals(authorizationCode, that.authorizationCode));
    }

    @Override
    public int hashCode() {
        return Objects.hash(emailAddress, password, authorizationCode);
    }

    @Override
    public String toString() {
        // Prints only the email address, so logging an instance leaves out the password and the
        // code.
        return "SmartCredentials{" +
                "emailAddress='" + emailAddress + '}';
    }
}
