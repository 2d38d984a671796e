/*
 * Signs a user in through OAuth2 and revokes stored refresh tokens. loginAccount picks a brand and
 * builds an OAuth2Authenticator for it. It then logs in with either a password or an authorization
 * code and returns the brand together with the refresh token, turning library failures into a
 * LoginException with a LoginErrorType. createAuthorizationUrl and the authorization-code login
 * share one CodeVerifierUtil, so the URL is created before the code it leads to is redeemed.
 * refreshTokenDeletion reads the stored token up front and returns a command that sends the DELETE
 * later.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator;
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException;
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException;
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException;
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException;
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException;
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers.BrandHelper;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.CodeVerifierUtil;
import com.meltarix.portal.android.onlinestorage.application.authenticator.OAuthCredentialStore;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.errors.TokenRequestError;

import timber.log.Timber;

public class OAuth2LoginController {

    /**
     * Used for AccountManager and EncryptHelper during token revocation, and for resources in the
     * constructor.
     */
    private final Context context;

    /**
     * Built once from the app resources; maps a brand name to an OAuth2ClientFactory, used both
     * for logins and for the token endpoint in revocation.
     */
    private final JsonOAuth2ClientFactoryFactory jsonOAuth2ClientFactoryFactory;

    private final CodeVerifierUtil codeVerifierUtil;

    public OAuth2LoginController(Context context, CodeVerifierUtil codeVerifierUtil) {
        this.context = context;
        this.codeVerifierUtil = codeVerifierUtil;
        OAuthCredentialStore oAuthCredentialStore = new OAuthCredentialStore(context.getResources());

        jsonOAuth2ClientFactoryFactory = new JsonOAuth2ClientFactoryFactory(oAuthCredentialStore, context.getResources());
    }

    /**
     * Maps failures to LoginErrorType: a ProtocolError becomes WRONG_CREDENTIALS or USER_LOCKED,
     * and an SSL handshake failure becomes SSL_CERTIFICATE_ERROR or SSL_HANDSHAKE_ERROR. Other I/O
     * failures become NETWORK_ERROR, and other protocol failures GENERIC_ERROR.
     */
    BrandTokenPair loginAccount(SmartCredentials smartCredentials) throws LoginException {
        try {
            return loginToOAuth2(smartCredentials);
        } catch (ProtocolError protocolError) {
            handleProtocolError(protocolError);
        } catch (SSLHandshakeException sslHandshakeException) {
            // SSLHandshakeException is a subclass of IOException, so its catch must stay above the
            // IOException catch to be reachable.
            handleSslHandshakeException(sslHandshakeException);
        } catch (IOException ioException) {
            Timber.i(ioException, "Network or I/O Error while login in with oAuth");
            throw new LoginException(LoginErrorType.NETWORK_ERROR, ioException);
        } catch (ProtocolException protocolException) {
            Timber.i(protocolException, "Error while login into oAuth");
            throw new LoginException(LoginErrorType.GENERIC_ERROR, protocolException);
        } catch (OAuth2LoginException oAuth2LoginException) {
            handleOAuth2LoginException(oAuth2LoginException);
        }
        // Reached only when handleOAuth2LoginException returns, that is for an
        // OAuth2LoginException subclass it does not map; the other two handlers always throw.
        throw new LoginException(LoginErrorType.GENERIC_ERROR);
    }

    private void handleSslHandshakeException(SSLHandshakeException sslHandshakeException) throws LoginException {
        Timber.i(sslHandshakeException, "Error during SSL handshake");
        // A CertificateException anywhere in the cause chain marks a certificate problem; any
        // other handshake failure is reported as a plain handshake error.
        if (ThrowableHelper.containsCause(sslHandshakeException, CertificateException.class)) {
            throw new LoginException(LoginErrorType.SSL_CERTIFICATE_ERROR, sslHandshakeException);
        } else {
            throw new LoginException(LoginErrorType.SSL_HANDSHAKE_ERROR, sslHandshakeException);
        }
    }

    private void handleProtocolError(ProtocolError protocolError) throws LoginException {
        Timber.i(protocolError, "Error while login into oAuth");
        if (protocolError instanceof TokenRequestError) {
            final TokenRequestError tokenRequestError = (TokenRequestError) protocolError;
            // Example: message "invalid_grant" with description "Perm.TOKEN_LIMIT_EXCEEDED" gives
            // USER_LOCKED; the same message with another description, or any other error, falls
            // through to WRONG_CREDENTIALS.
            if ("invalid_grant".equals(tokenRequestError.getMessage())) {
                if (shouldSendUserToCustomerCenter(tokenRequestError)) {
                    throw new LoginException(LoginErrorType.USER_LOCKED, protocolError);
                }
            }
        }
        throw new LoginException(LoginErrorType.WRONG_CREDENTIALS, protocolError);
    }

    /**
     * TokenLimitExceededException is grouped with a locked account, matching how
     * handleProtocolError treats the same two descriptions.
     */
    private void handleOAuth2LoginException(OAuth2LoginException oAuth2LoginException) throws LoginException {
        if (oAuth2LoginException instanceof AccountNotFoundPasswordWrongException) {
            throw new LoginException(LoginErrorType.WRONG_CREDENTIALS, oAuth2LoginException);
        } else if (oAuth2LoginException instanceof AccountLockedException || oAuth2LoginException instanceof TokenLimitExceededException) {
            throw new LoginException(LoginErrorType.USER_LOCKED, oAuth2LoginException);
        } else if (oAuth2LoginException instanceof IpBlockedException) {
            throw new LoginException(LoginErrorType.IP_BLOCKED, oAuth2LoginException);
        } else if (oAuth2LoginException instanceof UseAuthorizationCodeGrantException) {
            throw new LoginException(LoginErrorType.USE_AUTHORIZATION_CODE_GRANT, oAuth2LoginException);
        }
    }

    private boolean shouldSendUserToCustomerCenter(TokenRequestError tokenRequestError) {
        return "Perm.ACCOUNT_LOCKED".equals(tokenRequestError.description()) ||
                "Perm.TOKEN_LIMIT_EXCEEDED".equals(tokenRequestError.description());
    }

    BrandTokenPair loginToOAuth2(SmartCredentials smartCredentials) throws ProtocolException, ProtocolError, IOException, OAuth2LoginException {
        int brandType = decideWhereToLogin(smartCredentials);
        // The brand name string, not the user's email, is what doLogin receives as its name; it
        // selects the client factory and is passed to the password login.
        String username = Brand.getBrandName(brandType);
        String refreshToken = doLogin(smartCredentials, username);

        return new BrandTokenPair(brandType, refreshToken);
    }

    int decideWhereToLogin(SmartCredentials smartCredentials) {
        int brand;

        // Builds supporting only one account kind use a fixed brand constant without a lookup;
        // otherwise BrandHelper.findCachedBrandType decides from the credentials.
        if (BrandCapabilities.supportsOnlyEueAccounts()) {
            brand = 3;
        } else if (BrandCapabilities.supportsOnlyMailcomAccounts()) {
            brand = 2;
        } else {
            brand = BrandHelper.findCachedBrandType(this, smartCredentials);
        }

        return brand;
    }

    /**
     * Entry for callers that already hold a brand constant; converts it to the brand name and
     * delegates.
     */
    public String doLogin(SmartCredentials smartCredentials, int brandType) throws ProtocolException, ProtocolError, IOException, OAuth2LoginException {
        return doLogin(smartCredentials, Brand.getBrandName(brandType));
    }

    String doLogin(SmartCredentials smartCredentials, String name) throws ProtocolException, ProtocolError, IOException, OAuth2LoginException {
        OAuth2Authenticator oAuth2Authenticator = getOAuth2AuthenticatorByBrand(name);
        OAuth2AccessToken oAuth2AccessToken;

        // A password wins when both a password and an authorization code are set; the email
        // address is sent only on the password path.
        if (smartCredentials.getPassword() != null) {
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Logging in using username and password", "ACLOUD-3110"));
            oAuth2AccessToken = oAuth2Authenticator.loginWithUsernamePassword(
                smartCredentials.getEmailAddress(),
                smartCredentials.getPassword(),
                name
            );
        } else if (smartCredentials.getAuthorizationCode() != null) {
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Logging in using authorization code", "ACLOUD-3110"));
            // The code verifier comes from the CodeVerifierUtil that createAuthorizationUrl fills,
            // so the code must belong to the URL created last.
            oAuth2AccessToken = oAuth2Authenticator.loginWithAuthorizationCode(
                smartCredentials.getAuthorizationCode(),
                URI.create("com.gmx.androidcloud.redirect://authorization_code_grant"),
                codeVerifierUtil.getLastCodeVerifier(),
                ""
            );
        } else {
            // IllegalArgumentException is unchecked and not among the exceptions loginAccount
            // converts, so it reaches the caller as is.
            throw new IllegalArgumentException("Provide password or authorizationcode to login");
        }

        // Only the refresh token is returned; the access token from the login is not kept here.
        return oAuth2AccessToken.refreshToken().toString();
    }


    /**
     * Each call builds a fresh authenticator over the application's shared OkHttpClient, so no
     * per-brand authenticator state survives between calls.
     */
    private OAuth2Authenticator getOAuth2AuthenticatorByBrand(String name) {
        OAuth2ClientFactory oAuth2ClientFactory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(name);
        OkHttpClient okHttpClient = ComponentProvider.getApplicationComponent().getOkHttpClient();
        return new OAuth2Authenticator(oAuth2ClientFactory, okHttpClient);
    }

    public Uri createAuthorizationUrl(String emailAddress, String brandName) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The new verifier is generated before deriveCodeChallenge runs. The state is a value of
        // its own, which RedirectUriParser checks against the last state when the redirect comes back.
        return getOAuth2AuthenticatorByBrand(brandName)
                .createAuthorizationUrl(
                        emailAddress,
                        codeVerifierUtil.generateNewCodeVerifier(),
                        codeVerifierUtil.deriveCodeChallenge(),
                        codeVerifierUtil.generateNewState());
    }

    /**
     * Result of loginToOAuth2: the brand constant the login used and its refresh token; the token
     * getter is package-private.
     */
    public static class BrandTokenPair {

        private final int brand;
        private final String token;

        BrandTokenPair(int brand, String token) {
            this.brand = brand;
            this.token = token;
        }


        public int getBrand() {
            return brand;
        }

        String getToken() {
            return token;
        }
    }

    /**
     * Builds the deletion command and runs it at once through doCommand.
     */
    public void deleteRefreshToken(SimpleHostAccount account) {
        refreshTokenDeletion(account).doCommand();
    }

    /**
     * Reads the brand's token endpoint and the stored refresh token now and returns the DELETE
     * to send later, so the account's local data may be removed before it is sent.
     */
    public CompletableCommand refreshTokenDeletion(SimpleHostAccount account) {
        try {
            String tokenEndpoint = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(Brand.getBrandName(account.getBrand())).tokenEndpoint();
            // The token is kept encrypted and Base64-encoded in AccountManager user data, so it is
            // decrypted before sending. An Android account that is already gone (removed in the
            // system settings) holds no token.
            Account androidAccount = account.getAndroidAccountDontCreate();
            String encryptedRefreshToken = androidAccount != null
                    ? AccountManager.get(context).getUserData(androidAccount, "refresh_token") : null;
            // The lambda captures only the two strings, so it still works after the account and
            // its user data are removed.
            return () -> sendRefreshTokenDeletion(tokenEndpoint, encryptedRefreshToken);
        } catch (RuntimeException e) {
            // The failure surfaces when the command runs, where it is logged, so local sign-out
            // never fails on the revocation.
            return () -> {
                throw e;
            };
        }
    }

    private void sendRefreshTokenDeletion(String tokenEndpoint, String encryptedRefreshToken) {
        // TextUtils.isEmpty covers both the null from a missing Android account and an empty
        // stored value; in either case no request is sent.
        if (!TextUtils.isEmpty(encryptedRefreshToken)) {
            String refreshToken = EncryptHelper.getInstance(context.getApplicationContext()).decryptBase64(encryptedRefreshToken);
            // The decrypted token goes in a request header named refresh_token on a DELETE to the
            // brand's token endpoint.
            Request request = new Request.Builder()
                    .url(tokenEndpoint)
                    .addHeader("refresh_token", refreshToken)
                    .delete()
                    .build();
            Call call = ComponentProvider.getApplicationComponent().getOkHttpClient().newCall(request);
            try {
                // execute is synchronous and blocks the thread that runs the command until the
                // server answers or the call fails.
                call.execute();
            } catch (IOException e) {
                // Only an IOException is caught here and logged; a failure while decrypting is not
                // caught in this method.
                Timber.e(e, "Could not delete token");
            }
        } else {
            Timber.i("Refreshtoken was already removed cant delete");
        }
    }
}
