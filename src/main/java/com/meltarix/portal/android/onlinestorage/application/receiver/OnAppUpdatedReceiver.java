/*
 * Reacts to the app package being replaced by injecting its dependencies, starting the preference
 * migration, and launching a migration service. It then records the new app version. Dependencies
 * arrive through field injection at the start of onReceive, because the system creates the
 * receiver instance. Broadcasts with any other action are ignored after injection.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.migration.MigrationService;
import com.meltarix.portal.android.onlinestorage.application.migration.PreferencesMigrationManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;
import com.meltarix.portal.android.onlinestorage.service.ServiceStarter;

import javax.inject.Inject;

import timber.log.Timber;

public class OnAppUpdatedReceiver extends BroadcastReceiver {

    @Inject
    AppVersionHistory appVersionHistory;

    @Inject
    PreferencesMigrationManager preferencesMigrationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both fields are null until this runs, so it must come before any use of them in
        // onReceive.
        HostComponentProvider.getHostComponent().inject(this);

        String action = intent.getAction();
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            Timber.d("App updated");

            // The preference migration is started before the service, and the version is recorded
            // only after both have been started.
            preferencesMigrationManager.mayStartMigration();
            startMigrationService(context);

            appVersionHistory.applyNewAppVersion("4.1.0");
        }
    }

    private void startMigrationService(Context context) {
        Intent migrationIntent = new Intent(context, MigrationService.class);
        // Both boolean extras are set true, so a single service start carries both migration
        // tasks.
        migrationIntent.putExtra("migrate_transfer_table", true);
        migrationIntent.putExtra("creation_date_clean_up", true);
        ServiceStarter.startServiceAsForeground(context, migrationIntent);
    }
}
