/*
 * Refreshes demographic data for every device account in the background. It lists all Android
 * accounts, maps each to a host account, and has a new MobsiManager download and store that
 * account's data. Failures are handled per account, so one bad account does not stop the loop.
 * Command failures are only logged; any other exception is also reported as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.application.commands;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import timber.log.Timber;

/**
 * CompletableCommand to perform any additional service call that is not needed immediately for the main ui.
 */

public class AdditionalServiceCallCommand implements CompletableCommand {

    private final Context context;
    private final HostAccountManager accountManager;

    /**
     * Constructor for this class.
     *
     * @param context        The application context.
     * @param accountManager The manager to access accounts.
     */
    public AdditionalServiceCallCommand(Context context, HostAccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    @Override
    public void doCommand() {
        // The list holds accounts of every type visible to the app; updateMobsi skips any for
        // which the mapping gives null.
        Account[] allAndroidHostAccounts = getAllAccounts();
        for (Account androidHostAccount : allAndroidHostAccounts) {
            SimpleHostAccount hostAccount = getHostAccountByAndroidAccount(androidHostAccount);

            try {
                updateMobsi(hostAccount);
            } catch (CommandException e) {
                Timber.w(e, "error while requesting the mobsi for %s", hostAccount.getLoginName());
            } catch (Exception e) {
                Timber.w(e, "Unrecoverable error during mobsi request");
                CrashInfo.submitHandledCrash(e, "Unrecoverable error during mobsi request");
            }
        }
    }

    /**
     * Queries the system AccountManager for this context each time the command runs.
     */
    Account[] getAllAccounts() {
        AccountManager accountManager = AccountManager.get(context);
        return accountManager.getAccounts();
    }

    SimpleHostAccount getHostAccountByAndroidAccount(Account androidAccount) {
        return accountManager.getHostAccountByAndroidAccount(androidAccount);
    }

    /**
     * Each account gets a fresh MobsiManager, which keys its stored preferences by that account's
     * UUID. The download and the write to preferences run on the calling thread.
     */
    void updateMobsi(SimpleHostAccount simpleHostAccount) throws CommandException {
        if (simpleHostAccount != null) {
            MobsiManager mobsiManager = new MobsiManager(simpleHostAccount);
            mobsiManager.updateDemographicData();
        }
    }
}
