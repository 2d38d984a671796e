/*
 * Keeps the completion flags of the multi-account and ETag cleanup migrations in a private
 * SharedPreferences file; each flag reads false until set, so an unset flag means that migration
 * is still to run.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class MigrationPreferences {
    private static final String MIGRATION_MANAGER_PREFERENCES = "MigrationManagerPreferences";
    private static final String IS_MIGRATION_TO_MULTI_ACCOUNT_DONE = "WasMigratedToMultiAccount";
    private static final String IS_CREATION_DATE_ETAG_CLEANUP_DONE = "IsCreationDateEtagCleanUpDone";

    private final SharedPreferences preferences;

    public MigrationPreferences(Context context) {
        this.preferences = context.getSharedPreferences(MIGRATION_MANAGER_PREFERENCES, Context.MODE_PRIVATE);
    }

    boolean isMigrationToMultiAccountDone() {
        return preferences.getBoolean(IS_MIGRATION_TO_MULTI_ACCOUNT_DONE, false);
    }

    @SuppressLint("ApplySharedPref")
    void setMigrationToMultiAccountDone(boolean done) {
        // commit writes synchronously, so the flag is stored before the caller goes on; the
        // annotation silences the lint warning that prefers apply.
        preferences.edit().putBoolean(IS_MIGRATION_TO_MULTI_ACCOUNT_DONE, done).commit();
    }

    boolean isCreationDateEtagCleanUpDone() {
        return preferences.getBoolean(IS_CREATION_DATE_ETAG_CLEANUP_DONE, false);
    }

    @SuppressLint("ApplySharedPref")
    void setCreationDateEtagCleanUpDone(boolean done) {
        preferences.edit().putBoolean(IS_CREATION_DATE_ETAG_CLEANUP_DONE, done).commit();
    }
}
