/*
 * Object exposed to page script in a registration WebView: the page reports a newly created login,
 * which is passed straight to a listener, and can ask for the fixed URI that signals closing the
 * registration.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.registration;

import android.webkit.JavascriptInterface;

import timber.log.Timber;

class RegistrationWebInterface {

    /**
     * Placeholder parameters appended verbatim to the close URI; nothing in this class fills them
     * in.
     */
    private static final String CLOSE_REGISTRATION_TRACKING_QUERY_PARAMS = "&campaign=($campaign)&iid=($iid)";

    static final String CLOSE_REGISTRATION_URI = "https://mobileapp.action.invalid/?mobileAction=mobile:registration" +
            ":close" + CLOSE_REGISTRATION_TRACKING_QUERY_PARAMS;

    private final UserCredentialListener userCredentialListener;

    public RegistrationWebInterface(UserCredentialListener userCredentialListener) {
        this.userCredentialListener = userCredentialListener;
    }

    @JavascriptInterface
    public void handleUserLoginCreated(String userName, String password) {
        // Only the user name is logged; the password is replaced by fixed masking text.
        Timber.d("User account created event received. user: %s password: xxxx", userName);
        userCredentialListener.handleCredentials(userName, password);
    }

    @JavascriptInterface
    public String getTargetUri() {
        Timber.d("getTargetUri invoked, returning %s", CLOSE_REGISTRATION_URI);
        return CLOSE_REGISTRATION_URI;
    }

    /**
     * Methods marked with JavascriptInterface are invoked on a WebView background thread, so
     * implementations receive these credentials off the main thread.
     */
    interface UserCredentialListener {
        void handleCredentials(String email, String password);
    }
}
