/*
 * Logs a user in with email and password as a Command that returns the matching host account. It
 * guesses a brand code from the address domain, reuses or creates the host account, then runs the
 * OAuth2 login through OAuth2LoginController. If login fails, an account created during this call
 * is deleted again and the error is rethrown. After a successful login it fetches demographic data
 * on a best-effort basis.
 */
package com.meltarix.portal.android.onlinestorage.application.login;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class LoginCommand implements Command<SimpleHostAccount> {

    private final OAuth2LoginController loginController;
    private final HostAccountManager accountManager;
    private final SmartCredentials credentials;
    private final Context context;
    /**
     * Matched exactly against the domain part of the address, so letter case must agree.
     */
    private List<String> gmxComDomains = Arrays.asList("caramail.com", "caramail.fr", "gmx.ca", "gmx.cn", "gmx.co.in",
            "gmx.co.uk", "gmx.com.br", "gmx.com.my", "gmx.com.tr", "gmx.es", "gmx.fr", "gmx.hk", "gmx.ie", "gmx.it",
            "gmx.li", "gmx.ph", "gmx.pt", "gmx.ru", "gmx.se", "gmx.sg", "gmx.tw", "gmx.us", "gmx.com", "gmx.tm");

    public LoginCommand(final HostAccountManager accountManager, final SmartCredentials credentials, final Context context) {
        this.accountManager = accountManager;
        this.credentials = credentials;
        loginController = new OAuth2LoginController(accountManager, context);
        this.context = context;
    }

    @Override
    public SimpleHostAccount doCommand() throws CommandException {
        // The guessed brand is used only when a new account is created; an account that already
        // exists keeps its stored brand.
        int brand = guessEmailBrand(this.credentials.getEmailAddress());
        // Must be checked before createNewOAuthAccount, which always leaves an account in place;
        // afterwards the rollback below could no longer tell a new account from an old one.
        final boolean accountExisted = accountManager.getHostAccountByAndroidAccount(
                new Account(credentials.getEmailAddress(), context.getString(R.string.account_type))) != null;
        SimpleHostAccount hostAccount = createNewOAuthAccount(brand);

        try {
            loginController.loginAccount(hostAccount, credentials.getEmailAddress(), credentials.getPassword());
        } catch (AutomaticAccountSetupException e) {
            // Only accounts created by this call are removed, so a wrong password never deletes an
            // account that was already set up.
            if (!accountExisted) {
                accountManager.deleteAccount(hostAccount.getUuid());
            }
            Timber.w(e, "we had some problems during login");
            throw e;
        }

        // Reached only after a successful login; its failures are logged inside and do not fail
        // the command.
        doAdditionalServerCalls(hostAccount);
        return hostAccount;
    }

    /**
     * Exact-match lookup on the domain: the single domain compared first yields 1, a domain in
     * gmxComDomains yields 6, and anything else yields 5, including the empty domain of an address
     * without "@".
     */
    int guessEmailBrand(String emailAddress) {
        String domainName = new EmailSplitter().split(emailAddress)[1];

        if ("web.de".equals(domainName)) {
            return 1;
        } else if (gmxComDomains.contains(domainName)){
            return 6;
        }
        return 5;
    }

    /**
     * Returns the existing {@link SimpleHostAccount} for the credentials or adds a new one.
     * @return the existing or newly added account
     */
    @SuppressLint("ApplySharedPref")
    SimpleHostAccount createNewOAuthAccount(final int brand) {
        // Built the same way as the Account checked in doCommand, so both lookups find the same
        // entry.
        final Account account = new Account(credentials.getEmailAddress(), context.getString(R.string.account_type));
        SimpleHostAccount hostAccount = accountManager.getHostAccountByAndroidAccount(account);
        if (hostAccount == null) {
            hostAccount = accountManager.addNewAccount(brand, credentials.getEmailAddress());
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.meltarix.android.clean_refresh_token",
                    Context.MODE_PRIVATE);
            // Runs only for newly added accounts; it writes false under the key
            // "<uuid>.should_clean_refresh_token". commit writes synchronously, which is why the
            // ApplySharedPref lint warning is suppressed.
            sharedPreferences.edit().putBoolean(hostAccount.getUuid() + ".should_clean_refresh_token", false).commit();
        }
        return hostAccount;
    }

    /**
     * CommandException from the update is logged at debug level and swallowed.
     */
    void doAdditionalServerCalls(final SimpleHostAccount account) {
        /* mobsi demographic data get */
        MobsiManager mobsiManager = new MobsiManager(account);
        try {
            mobsiManager.updateDemographicData();
        } catch (CommandException e) {
            Timber.d(e, "we had some Problems while getting mobsi informations");
        }
    }

}
