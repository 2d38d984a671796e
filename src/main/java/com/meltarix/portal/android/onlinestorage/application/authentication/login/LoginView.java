/*
 * Defines the screen operations that LoginPresenter drives: progress and error display by string
 * resource id, prefilling the name and password fields, leaving the screen (app start, close,
 * registration, MFA), and toggling the login button, password reveal and back button.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin.MagicLoginAccountCredentials;
import com.meltarix.portal.android.onlinestorage.mvp.MVPView;

public interface LoginView extends MVPView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showLoginError(@StringRes int message);

    void showUserLockedError(@StringRes int message);

    void closeLoginScreen();

    void setUserName(String userName);

    void setPassword(String password);

    void launchRegisterFragment();

    void launchActivity(Intent intent);

    void setLoginButtonEnabled(boolean enabled);

    void enableShowPassword(boolean enabled);
    
    void startApp();

    void startMfaFlow(@NonNull String eueBrand);

    /**
     * The presenter passes true only when a back button was requested and stored accounts exist.
     */
    void showBackButton(boolean hasAccounts);

    void showMagicLoginDialog(MagicLoginAccountCredentials magicLoginAccount);
}
