/*
 * Declares the login screen's contract: progress display, error messages by string resource, field
 * values, button state, and navigation to the app or to the multi-factor flow.
 */
package com.meltarix.portal.android.onlinestorage.view;

import androidx.annotation.StringRes;

public interface LoginView extends MVPView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showLoginError(@StringRes int messageId);

    void showUserLockedError(@StringRes int messageId);

    void startApp();

    void startMfaFlow(String mfaToken);

    void closeLoginScreen();

    void setUserName(String userName);

    void setPassword(String password);

    void setLoginButtonEnabled(boolean enabled);

}
