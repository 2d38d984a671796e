/*
 * Runs an OAuth2 password login for a host account and stores the encrypted refresh token in the
 * Android account's user data under "refresh_token". loginAccount is the entry point: it calls
 * loginToOAuth2, which picks the client settings by the account's brand and may retry once under
 * brand 5, then turns library and network failures into AutomaticAccountSetupException type codes.
 * deleteRefreshToken reads the same stored token, decrypts it and sends a DELETE request to the
 * brand's token endpoint.
 */
package com.meltarix.portal.android.onlinestorage.application.login;

import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.authenticator.OAuthCredentialStore;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper;

import java.io.IOException;
import java.net.URISyntaxException;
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
    private final HostAccountManager accountManager;
    private final Context context;
    /**
     * Produces a client factory per brand name, backed by the OAuthCredentialStore built in the
     * constructor.
     */
    private JsonOAuth2ClientFactoryFactory jsonOAuth2ClientFactoryFactory;

    public OAuth2LoginController(final HostAccountManager accountManager, Context context) {
        this.accountManager = accountManager;
        this.context = context;
        OAuthCredentialStore credentialStore = new OAuthCredentialStore(context);
        jsonOAuth2ClientFactoryFactory = new JsonOAuth2ClientFactoryFactory(credentialStore);
    }


    /**
     * Every failure leaves as an AutomaticAccountSetupException. SSLHandshakeException is an
     * IOException, so its catch must stay before the IOException catch or handshake failures would
     * be reported as network errors.
     */
    public void loginAccount(final SimpleHostAccount hostAccount, String emailAddress, String password) throws AutomaticAccountSetupException {
        try {
            loginToOAuth2(hostAccount, emailAddress, password);
        } catch (ProtocolError e) {
            Timber.i(e, "Error while login into oAuth");
            if (e instanceof TokenRequestError) {
                TokenRequestError tokenRequestError = (TokenRequestError) e;
                // Only an "invalid_grant" error whose description is one of the two values checked
                // in shouldSendUserToCustomerCenter maps to TYPE_USER_LOCKED; every other protocol
                // error counts as wrong credentials.
                if ("invalid_grant".equals(tokenRequestError.getMessage()) && shouldSendUserToCustomerCenter(tokenRequestError)) {
                    throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_USER_LOCKED);
                }
            }
            throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_WRONG_CREDENTIALS);
        } catch (SSLHandshakeException e) {
            Timber.i(e, "Error while login into oAuth");
            // Any CertificateException in the cause chain marks a certificate problem; any other
            // handshake failure gets the general handshake type.
            if (ThrowableHelper.Companion.containsCause(e, CertificateException.class)) {
                throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_SSL_CERTIFICATE_ERROR);
            } else {
                throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_SSL_HANDSHAKE_ERROR);
            }
        } catch (IOException e) {
            Timber.i(e, "Error while login into oAuth");
            throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_NETWORK_ERROR);
        } catch (ProtocolException | URISyntaxException e) {
            Timber.i(e, "Error while login into oAuth");
            throw new AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_GENERIC_ERROR);
        }
    }

    private boolean shouldSendUserToCustomerCenter(TokenRequestError tokenRequestError) {
        return "Perm.ACCOUNT_LOCKED".equals(tokenRequestError.description()) ||
                "Perm.TOKEN_LIMIT_EXCEEDED".equals(tokenRequestError.description());
    }

    /**
     * The first attempt uses the account's stored brand. Only a ProtocolError on an address
     * passing isPossibleGmxComAlias triggers the retry: the account's brand is set to 5 before the
     * second attempt, and a second failure propagates to loginAccount. Other exceptions are not
     * retried.
     */
    void loginToOAuth2(SimpleHostAccount hostAccount, String emailAddress, String password) throws ProtocolException, ProtocolError, IOException, URISyntaxException {
        int brand = hostAccount.getBrand();
        try {
            doLoginAndSaveToken(hostAccount, emailAddress, password, Brand.getBrandName(brand));
        } catch (ProtocolError e) {
            Timber.e(e, "Error while login into oAuth");
            if (!isPossibleGmxComAlias(emailAddress)) {
                throw e;
            }

            // the address may be an alias, so retry against the gmx.net infrastructure
            accountManager.setBrand(hostAccount, 5);
            doLoginAndSaveToken(hostAccount, emailAddress, password, Brand.getBrandName(5));
            Timber.d("gmxnet infrastructure is working for %s", hostAccount.getLoginName());
        }
    }

    /**
     * The refresh token is written only after login and encryption both succeed, so an exception
     * in either step leaves any previously stored token in place.
     */
    void doLoginAndSaveToken(SimpleHostAccount hostAccount, String emailAddress, String password, String brandName) throws ProtocolException, ProtocolError, IOException, URISyntaxException {
        OAuth2ClientFactory oAuth2ClientFactory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(brandName);
        // Login uses the application's shared OkHttpClient; deleteRefreshToken builds a separate
        // client.
        OkHttpClient okHttpClient = ComponentProvider.getApplicationComponent().getOkHttpClient();
        OAuth2Authenticator oAuth2Authenticator = new OAuth2Authenticator(context, oAuth2ClientFactory, okHttpClient);
        OAuth2AccessToken accessToken = oAuth2Authenticator.login(emailAddress, password);
        EncryptHelper encryptHelper = EncryptHelper.getInstance(context.getApplicationContext());
        String encryptedRefreshToken = encryptHelper.encryptBase64(accessToken.refreshToken());
        AccountManager accountManager = AccountManager.get(context);
        // Stored as Base64 of the encrypted token; deleteRefreshToken decrypts it with the same
        // EncryptHelper.
        accountManager.setUserData(hostAccount.getAndroidAccount(), "refresh_token", encryptedRefreshToken);
    }

    private static boolean isPossibleGmxComAlias(final String emailAddress) {
        return emailAddress.endsWith("@gmx.com")|| emailAddress.endsWith("@gmx.us") || emailAddress.endsWith("@gmx.tm");
    }

    /**
     * Does nothing over the network when no token is stored. A failed request is only logged, the
     * response is not checked, and the stored user data is not cleared here.
     */
    public void deleteRefreshToken(SimpleHostAccount simpleHostAccount) {
        // The endpoint is chosen by the account's current brand, which may have been switched to 5
        // during login.
        String refreshTokenUrl = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(Brand.getBrandName(simpleHostAccount.getBrand())).tokenEndpoint();
        String encryptedRefreshToken = AccountManager.get(context).getUserData(simpleHostAccount.getAndroidAccount(),
                "refresh_token");
        if (!TextUtils.isEmpty(encryptedRefreshToken)) {
            EncryptHelper encryptHelper = EncryptHelper.getInstance(context.getApplicationContext());
            String refreshToken = encryptHelper.decryptBase64(encryptedRefreshToken);
            Request request = new Request.Builder()
                    .url(refreshTokenUrl)
                    .addHeader("refresh_token", refreshToken).delete().build();
            Call call = new OkHttpClient().newCall(request);
            try {
                call.execute();
            } catch (IOException e) {
                Timber.e(e, "Could not delete token");
            }
        } else {
            Timber.i("Refreshtoken was already removed cant delete");
        }
    }
}
