package com.meltarix.portal.android.onlinestorage.application.developer;

/**
 * EventBus event from the developer dialog: fill in the login form with these credentials and
 * log in (see authentication.login.LoginPresenter#onEvent).
 */
public class DeveloperLoginEvent {

    private final String userEmail;
    private final String userPw;

    public DeveloperLoginEvent(String userEmail, String userPw) {
        this.userEmail = userEmail;
        this.userPw = userPw;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPw() {
        return userPw;
    }
}
