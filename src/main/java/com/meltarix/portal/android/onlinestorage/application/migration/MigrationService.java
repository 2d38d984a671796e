/*
 * IntentService that runs the migrations requested by the extras of each intent while showing a
 * foreground notification. The MIGRATE_TRANSFER_TABLE extra moves the old single-account transfer
 * queues of the first listed account into the multi-account transfer database. The
 * CREATION_DATE_CLEANUP extra runs the one-time ETag cleanup. Only whether each extra is present
 * matters, not its value, and when both are present the transfer migration runs first.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.onlinestorage.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

public class MigrationService extends IntentService {

    public static final String MIGRATE_TRANSFER_TABLE = "migrate_transfer_table";
    public static final String CREATION_DATE_CLEANUP = "creation_date_clean_up";

    @Inject
    HostAccountManager accountManager;

    public MigrationService() {
        super("MigrationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("called onCreate");
        // Injection happens here, before any intent is handled, so accountManager is set when
        // onHandleIntent reads it.
        HostComponentProvider.getHostComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            Timber.e("handled intent is NULL");
            return;
        }

        Notification notification = ComponentProvider.getApplicationComponent().getFileNotificationManager()
                .buildBackgroundInfoNotification("Migrating accounts", "App is migrating accounts");
        // Keeps the service in the foreground while migrating; stopForeground(true) at the end of
        // the method removes the notification again.
        startForeground(FileNotificationManager.MIGRATION_NOTIFICATION_ID, notification);

        if (intent.hasExtra(MIGRATE_TRANSFER_TABLE)) {
            Collection<? extends HostAccount> accounts = accountManager.getListOfAccounts();

            if (!accounts.isEmpty()) {
                // Only the first account the collection yields is migrated.
                HostAccount account = accounts.iterator().next();
                TransferDatabaseHelper transferDatabaseHelper = ComponentProvider.getApplicationComponent().getTransferDatabaseHelper();
                TransferQueueHelper transferQueueHelper = new TransferQueueHelper(transferDatabaseHelper,
                    MigrationService.this.getApplicationContext(),
                    new AutoUploadStore(MigrationService.this.getApplicationContext()), null);

                // mayStartMigration checks for the old RestFS table itself, so sending this extra
                // again after a completed migration does nothing beyond that check and the
                // transfer restart.
                new DatabaseMigrationManager(getApplicationContext(),
                        account,
                        transferQueueHelper,
                        transferDatabaseHelper)
                    .mayStartMigration();
            } else {
                Timber.d("We don't have an account so we can not migrate anything");
            }
        }

        if (intent.hasExtra(CREATION_DATE_CLEANUP)) {
            new EtagCleanupMigrationManager(this.getApplicationContext())
                    .mayStartMigration();
        }
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        Timber.d("called onDestroy");
        super.onDestroy();
    }
}
