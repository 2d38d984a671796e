/*
 * Account authenticator for the host app's accounts: adding an account returns an intent for the
 * login screen, and a token request exchanges the stored, encrypted OAuth2 refresh token for a new
 * access token. getAuthToken checks the caller uid, looks up the host account and its brand,
 * builds a brand-specific OAuth2 client, decrypts the stored refresh token and delegates to
 * refreshAccessToken, which re-encrypts and stores any new refresh token and packs the access
 * token into a result bundle. Failures become error bundles through AuthenticationException, or
 * are reported to crash tracking and rethrown. Confirming credentials, editing properties, token
 * labels and credential updates are unsupported.
 */
package com.meltarix.portal.android.onlinestorage.application.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.meltarix.portal.android.lib.authenticator.AuthenticationException;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.EmptyRefreshTokenLogger;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Inject;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.errors.TokenRequestError;

import timber.log.Timber;

/**
 * Handles {@link AccountManager} authentication requests of the online storage host-app.
 */
public final class Authenticator extends AbstractAccountAuthenticator {

    /**
     * Fixed placeholder refresh tokens sent when the stored token could not be decrypted or was
     * empty, so such requests still go through refreshAccessToken and its error mapping.
     */
    private static final String INVALID_FALLBACK_TOKEN = "INVALID_TOKEN_FALLBACK_SEE_ACLOUD-3033";
    private static final String EMPTY_FALLBACK_TOKEN = "INVALID_EMPTY_TOKEN_FALLBACK_SEE_ACLOUD-2429";

    /**
     * Key of the account user-data entry holding the encrypted refresh token; refreshAccessToken
     * overwrites it and getAuthToken clears it after a decryption failure.
     */
    public static final String KEY_REFRESH_TOKEN = "refresh_token";

    private final AccountManager accountManager;
    private final Context context;
    private final HostAccountManager hostAccountManager;
    private final EncryptionKeyMigrationTrackingCallback encryptionKeyMigrationCallback;

    @Inject
    public Authenticator(Context context, HostAccountManager hostAccountManager,
            EncryptionKeyMigrationTrackingCallback encryptionKeyMigrationCallback) {
        super(context);
        this.context = context;
        // The AccountManager is resolved once from the constructor context and reused for every
        // user-data read and write.
        this.accountManager = AccountManager.get(context);
        this.hostAccountManager = hostAccountManager;
        this.encryptionKeyMigrationCallback = encryptionKeyMigrationCallback;
    }

    /**
     * Adds no account itself: the result carries only an intent that starts AuthActivity, and the
     * response, types, features and options are ignored.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, new Intent(context, AuthActivity.class));
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        // Declared before the try so the handlers can use them; both stay null when an early step
        // fails.
        EncryptHelper encryptHelper = null;
        OAuth2Authenticator oAuth2Authenticator = null;
        try {
            // Runs first so a request from another uid is rejected before any account data is
            // read; the rejection returns as an error bundle with code 6.
            assertAccessRights(options);

            HostAccount hostAccount = hostAccountManager.getHostAccountByAndroidAccount(account);
            // A missing host account ends the request with code 7, returned as an error bundle by
            // the AuthenticationException handler.
            if (hostAccount == null) {
                throw new AuthenticationException(7,
                        String.format("Can't authenticate account %s, no refresh token present and legacy token not "
                                + "supported.", account));
            }
            int accountBrand = hostAccount.getBrand();

            // The OAuth2 client is picked by the account's brand name, using the credential store
            // and app resources, so accounts of different brands use their own client settings.
            OAuthCredentialStore credentialStore = new OAuthCredentialStore(context.getResources());

            JsonOAuth2ClientFactoryFactory jsonOAuth2ClientFactoryFactory = new JsonOAuth2ClientFactoryFactory(
                    credentialStore, context.getResources());
            oAuth2Authenticator = new OAuth2Authenticator(
                    jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(Brand.getBrandName(accountBrand)),
                    ComponentProvider.getApplicationComponent().getOkHttpClient());

            encryptHelper = EncryptHelper.getInstance(context.getApplicationContext(),
                    encryptionKeyMigrationCallback);

            // An empty stored value is logged as a handled case and the empty placeholder is sent
            // instead, so the result comes from the token request and its error mapping rather
            // than a local failure.
            String encryptedRefreshToken = accountManager.getUserData(account, KEY_REFRESH_TOKEN);
            if (!StringUtils.isEmpty(encryptedRefreshToken)) {
                // A failure to decrypt here lands in the GeneralSecurityException handler below.
                String refreshToken = encryptHelper.decryptBase64Unsafe(encryptedRefreshToken);
                return refreshAccessToken(account, authTokenType, encryptHelper, refreshToken, oAuth2Authenticator);
            } else {
                EmptyRefreshTokenLogger.maybeSubmitHandledException(null, "Encrypted refresh token is empty");
                return refreshAccessToken(account, authTokenType, encryptHelper, EMPTY_FALLBACK_TOKEN,
                        oAuth2Authenticator);
            }
        } catch (GeneralSecurityException e) {
            // After reporting the key count and the failure, the stored token is cleared and one
            // more refresh is tried with the invalid placeholder; an AuthenticationException from
            // that attempt is returned as an error bundle, not thrown.
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Number of saved encryption keys: "
                    + encryptHelper.getNumberOfKeysSaved(), "ACLOUD-3469"));

            CrashInfo.submitHandledCrash(e, "Authenticator.getAuthToken() failed because of problem with decrypting "
                    + "refresh token");
            // With the entry cleared, the next request finds no token and takes the
            // empty-placeholder branch.
            accountManager.setUserData(account, KEY_REFRESH_TOKEN, null);

            try {
                return refreshAccessToken(account, authTokenType, encryptHelper, INVALID_FALLBACK_TOKEN,
                        oAuth2Authenticator);
            } catch (AuthenticationException authException) {
                Timber.d(authException);
                return authException.toBundle();
            }
        } catch (AuthenticationException authException) {
            // encryptHelper is still null when the failure came before it was created, such as a
            // rejected uid or a missing host account.
            if (encryptHelper != null) {
                CrashInfo.addBreadcrumb(
                        new GenericBreadcrumb(
                                "Number of saved encryption keys: " + encryptHelper.getNumberOfKeysSaved(),
                                "ACLOUD-3469"));
            }
            Timber.d(authException);
            return authException.toBundle();
        } catch (NullPointerException e) {
            // A NullPointerException with no message, or whose message names CharSequence.length()
            // on a null object, is rethrown without a report; any other is reported first, and
            // both propagate to the caller.
            if (e.getLocalizedMessage() != null && !e.getLocalizedMessage().contains(
                    "'int java.lang.CharSequence.length()' on a null object")) {
                CrashInfo.submitHandledCrash(e, "Authenticator.getAuthToken() failed");
            }
            throw e;
        } catch (Exception e) {
            // Any other unchecked failure is reported and rethrown unchanged.
            CrashInfo.submitHandledCrash(e, "Authenticator.getAuthToken() failed");
            throw e;
        }
    }

    /**
     * Exchanges a refresh token for an access token using the brand-specific authenticator the
     * caller built, and stores a rotated refresh token when the response carries one.
     */
    private Bundle refreshAccessToken(Account account, String authTokenType, EncryptHelper encryptHelper,
            String refreshToken, OAuth2Authenticator authenticator) throws AuthenticationException {
        try {
            OAuth2AccessToken token = authenticator.getAccessToken(refreshToken, authTokenType);
            // A new refresh token is encrypted, stored, then decrypted again and compared; a
            // mismatch is raised as GeneralSecurityException, which the handler below turns into
            // an error bundle.
            if (token.hasRefreshToken()) {
                String newRefreshToken = token.refreshToken().toString();
                String encryptedRefreshToken = encryptHelper.encryptBase64Unsafe(newRefreshToken);
                accountManager.setUserData(account, KEY_REFRESH_TOKEN, encryptedRefreshToken);

                String decryptedRefreshToken = encryptHelper.decryptBase64(encryptedRefreshToken);
                if (!newRefreshToken.equals(decryptedRefreshToken)) {
                    throw new GeneralSecurityException(
                            "Unable to decrypt the encrypted token. This should never happen. "
                                    + "token.decryptedLength = " + newRefreshToken.length()
                                    + ", decrypted.length = " + (decryptedRefreshToken != null
                                    ? decryptedRefreshToken.length() : 0)
                    );
                }
            }
            // A response without a refresh token leaves the stored one untouched; the bundle
            // carries the access token and its expiry timestamp.
            return tokenBundle(account, token.accessToken().toString(), token.expirationDate().getTimestamp());
        } catch (GeneralSecurityException e) {
            // Returns rather than throws, so a crypto failure reaches the caller as an ordinary
            // error bundle with code 9.
            CrashInfo.submitHandledCrash(e, "Authenticator.refreshAccessToken() failed because of problem with "
                    + "encrypting token");
            return new AuthenticationException(9, "invalid_grant:token not decipherable").toBundle();
        } catch (TokenRequestError e) {
            Timber.e(e, "TokenRequestError while refreshing an access token");
            // Token endpoint errors become code 3 carrying the error message and its description
            // joined by a colon.
            throw new AuthenticationException(3, e.getMessage() + ":" + e.description());
        } catch (IOException | ProtocolError | ProtocolException e) {
            // Network and protocol failures are logged as warnings and also become code 3, keeping
            // only the message.
            Timber.w(e, "Error while refreshing an access token");
            throw new AuthenticationException(3, e.getMessage());
        } catch (Exception e) {
            // Remaining unchecked exceptions are reported here, then rethrown through
            // getAuthToken's handlers.
            CrashInfo.submitHandledCrash(e, "Authenticator.refreshAccessToken() failed");
            throw e;
        }
    }

    /**
     * Compares the uid the account framework puts in options with this process's uid;
     * Bundle.getInt reads a missing value as 0, which matches only a process running as uid 0.
     */
    private void assertAccessRights(Bundle options) throws AuthenticationException {
        if (options.getInt(AccountManager.KEY_CALLER_UID) != Process.myUid()) {
            Timber.e("Auth token request from unauthorized uid %d", options.getInt(AccountManager.KEY_CALLER_UID));
            throw new AuthenticationException(6, "Calling process UID not authorized to get auth"
                    + " token.");
        }
    }

    private Bundle tokenBundle(Account account, String token, long expiry) {
        Bundle bundle = new Bundle();
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        bundle.putString(AccountManager.KEY_AUTHTOKEN, token);
        // Expiry is stored under this literal key as the timestamp taken from the token's
        // expiration date.
        bundle.putLong("android.accounts.expiry", expiry);
        Timber.i("Deliver token for %s", account);

        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Answers false for every feature request, whatever the account or features asked for.
        final Bundle bundle = new Bundle();
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return bundle;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        throw new UnsupportedOperationException();
    }
}
