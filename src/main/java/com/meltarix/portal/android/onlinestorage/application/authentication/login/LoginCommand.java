/*
 * Logs in with the given credentials and then sets up a host account for the email address.
 * doCommand gets a brand and refresh token from the login controller. It reuses the account
 * matching the email and account type, or adds one with that brand. It then stores the token
 * encrypted in the Android account's user data, announces the account, checks the login alias,
 * downloads brand data and fetches consents. On the caught failures the account is deleted before
 * the error propagates.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.account.AndroidAccountInteractor;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoConsentUpdater;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers.LoginAliasChecker;

import java.security.GeneralSecurityException;

import timber.log.Timber;

public class LoginCommand implements Command<SimpleHostAccount> {

    private final HostAccountManager accountManager;
    private final SmartCredentials credentials;

    private final OAuth2LoginController loginController;
    private final EncryptHelper encryptHelper;
    private final Context context;
    private final MobsiDataDownloader mobsiDataDownloader;
    private final TracoConsentUpdater tracoConsentUpdater;
    private final LoginAliasChecker loginAliasChecker;

    public LoginCommand(
        HostAccountManager accountManager,
        SmartCredentials credentials,
        Context context,
        OAuth2LoginController loginController,
        MobsiDataDownloader mobsiDataDownloader,
        TracoConsentUpdater tracoConsentUpdater,
        LoginAliasChecker loginAliasChecker) {

        this.accountManager = accountManager;
        this.credentials = credentials;
        this.loginController = loginController;
        this.context = context;
        this.mobsiDataDownloader = mobsiDataDownloader;
        this.tracoConsentUpdater = tracoConsentUpdater;
        this.loginAliasChecker = loginAliasChecker;

        // EncryptHelper is fetched from the application context, while the passed context is kept
        // for resources and AccountManager.
        Context appContext = context.getApplicationContext();
        encryptHelper = EncryptHelper.getInstance(appContext);
    }

    @Override
    public SimpleHostAccount doCommand() throws CommandException {
        // loginAccount may throw before any account exists, so no cleanup is needed if it fails.
        final OAuth2LoginController.BrandTokenPair brandAndToken = loginController.loginAccount(credentials);
        final SimpleHostAccount newHostAccount = createNewOAuthAccount(brandAndToken.getBrand());

        try {
            // The token is stored before onAccountCreated, and the alias check comes after it
            // because the check uses the account's uuid.
            Account account = newHostAccount.getAndroidAccountConsideringWorkaround();
            storeRefreshToken(account, brandAndToken.getToken());
            accountManager.onAccountCreated(newHostAccount);
            handleAliasCheck(newHostAccount);
            mobsiDataDownloader.downloadMobsiDataRespectingBrandCapability();
            tracoConsentUpdater.getTracoConsents();
        } catch (AndroidAccountInteractor.AndroidAccountRetrievalException e) {
            Timber.e(e);

            newHostAccount.delete();

            throw new RuntimeException(e);
        } catch (GeneralSecurityException | RequestException e) {
            newHostAccount.delete();

            throw new RuntimeException(e);
        }

        return newHostAccount;
    }

    private void handleAliasCheck(final SimpleHostAccount hostAccount) throws CommandException {
        // the new account is removed again if the alias check fails or does not match
        if (loginAliasChecker != null) {
            boolean aliasMatched = true;
            try {
                aliasMatched = loginAliasChecker.hasMatchingAlias(credentials, hostAccount.getUuid());
            } catch (CommandException commandException) {
                accountManager.deleteAccount(hostAccount.getUuid());
                throw commandException;
            }

            if (!aliasMatched) {
                accountManager.deleteAccount(hostAccount.getUuid());
                // doCommand catches no CommandException, so this LoginException and the checker's
                // own exception reach the caller unchanged.
                throw new LoginException(LoginErrorType.ACCOUNT_MISMATCH);
            }
        }
    }

    void storeRefreshToken(Account account, String refreshToken) throws GeneralSecurityException {
        // The Base64 text of the encrypted token is what lands under the refresh_token user-data
        // key.
        String encrypted = encryptHelper.encryptBase64Unsafe(refreshToken);
        AccountManager accountManager = AccountManager.get(context);
        accountManager.setUserData(account, "refresh_token", encrypted);
    }

    @SuppressLint("ApplySharedPref")
    SimpleHostAccount createNewOAuthAccount(final int brand) {
        final String accountType = context.getString(R.string.account_type);
        final Account account = new Account(credentials.getEmailAddress(), accountType);
        final SimpleHostAccount existingHostAccount = accountManager.getHostAccountByAndroidAccount(account);

        SimpleHostAccount retValue;
        if (existingHostAccount == null) {
            retValue = accountManager.addNewAccount(brand, credentials.getEmailAddress());
        } else {
            retValue = existingHostAccount;
        }

        return retValue;
    }
}
