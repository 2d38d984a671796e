package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Removes what this device keeps of one account after the account is gone: its finished and
 * failed rows of the transfer queues, and its files, databases and preferences. OnlineStorageAccountManager
 * runs it off the main thread once the account has left the account list.
 */
public class DeleteAccountCommand {

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;
    @Inject
    Context context;
    @Inject
    TransferQueueHelper helper;
    @Inject
    ModuleDataCleaner moduleDataCleaner;
    @Inject
    ModuleNotificationManager moduleNotificationManager;

    private final OnlineStorageAccount account;

    public DeleteAccountCommand(final OnlineStorageAccount account) {
        this.account = account;
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public void doCommand() {
        final AccountId accountId = account.getAccountId();
        helper.clearErrorsAndFinishedInQueue(accountId);
        moduleDataCleaner.cleanForAccount(accountId);
        Timber.d("Local data of account %s removed", accountId);
    }
}
