/*
 * One-time cleanup that, for every online storage account, blanks headerETag on container
 * resources and on the root resource through the content resolver. A flag in MigrationPreferences
 * records completion and is set only after all accounts are processed, so an exception partway
 * leaves it unset and the whole cleanup runs again on the next call.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;

public class EtagCleanupMigrationManager implements MigrationManager {

    private final Context context;
    private final MigrationPreferences migrationPreferences;

    public EtagCleanupMigrationManager(Context context) {
        this.context = context;
        migrationPreferences = new MigrationPreferences(context);
    }

    @Override
    public void mayStartMigration() {
        if (!migrationPreferences.isCreationDateEtagCleanUpDone()) {
            cleanEtagAllAccounts();
            migrationPreferences.setCreationDateEtagCleanUpDone(true);
        }
    }

    private void cleanEtagAllAccounts() {
        for (OnlineStorageAccount onlineStorageAccount : ComponentProvider.getApplicationComponent()
                .getOnlineStorageAccountManager()
                .getListOfAccounts()) {
            cleanEtagForAllFolder(onlineStorageAccount.getAccountId());
        }
    }

    private void cleanEtagForAllFolder(AccountId accountId) {
        final Uri baseUri = Contract.getBaseResourceUri(accountId);
        final ContentValues cv = new ContentValues();
        cv.put("headerETag", "");
        // The OR matches rows that are containers or whose resourceURI is the root alias, so the
        // root row is covered whatever its resourceType.
        String where = "resourceType = ? OR resourceURI = ? ";
        String[] whereArgs = {ResourceType.CONTAINER.getValue(), SmartDriveCommunicator.getAliases().getRoot()};
        context.getContentResolver().update(baseUri,
                cv,
                where,
                whereArgs);
        // Tells observers of the account's base resource URI that its rows changed, so they
        // reload.
        context.getContentResolver().notifyChange(baseUri, null);
    }

}
