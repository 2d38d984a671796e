package com.meltarix.portal.android.onlinestorage.application.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.FileLoadSaveManager;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * One-time move from single-account default preferences to multi-account storage.
 */
public class PreferencesMigrationManager implements MigrationManager {

    private final Context context;
    private final HostAccountManager hostAccountManger;

    FileLoadSaveManager loadSaveManager;
    private final MigrationPreferences migrationPreferences;

    public PreferencesMigrationManager(Context context, HostAccountManager hostAccountManger) {
        this.context = context;
        this.loadSaveManager = new FileLoadSaveManager(context);
        this.hostAccountManger = hostAccountManger;
        this.migrationPreferences = new MigrationPreferences(context);
    }

    @Override
    public void mayStartMigration() {
        // The done flag is set even when there was nothing to migrate. A user who logs in later
        // therefore never triggers this.
        if (!migrationPreferences.isMigrationToMultiAccountDone()) {

            //Skips migration which was happen if the app was never started before.
            if (!TextUtils.isEmpty(loadSaveManager.getEncryptedUsername())) {
                // The migrated account is added first. Its auto upload settings are moved and
                // assigned only after that.
                migrateToMultiAccountPreferences();
                migrateAutoUploadPreferences();
                migrateAutoUploadAccountSettings();
                // The event is posted only when migration actually ran.
                EventBus.getDefault().post(new PreferenceMigrationFinishedEvent());
            }

            migrationPreferences.setMigrationToMultiAccountDone(true);
        }
    }

    /**
     * As we now possibly have more accounts we need to decide to which account the auto upload settings
     * belong: if auto upload is enabled, the selected account becomes the auto backup account.
     */
    void migrateAutoUploadAccountSettings() {
        if (ComponentProvider.getApplicationComponent().getAutoUploadManager().isAutoUploadEnabled()) {
            OnlineStorageAccountManager onlineStorageAccountManager =
                    ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();

            onlineStorageAccountManager.toggleAutobackupForAccount(onlineStorageAccountManager.getSelectedAccountId());
        }
    }

    /**
     * Moves the auto upload entries from the default preferences to the separate auto upload preferences,
     * the {@link FileLoadSaveManager} has not been migrated completely yet, so we access the preferences directly.
     */
    @SuppressLint("ApplySharedPref")
    void migrateAutoUploadPreferences() {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor defaultEditor = defaultPrefs.edit();
        SharedPreferences.Editor autoUploadEditor = context.getSharedPreferences("autoupload_prefs",
            Context.MODE_PRIVATE).edit();

        // Keys are read from getAll, while removals go through a separate editor, so the iteration
        // is not affected by them.
        Map<String, ?> keyValues = defaultPrefs.getAll();

        for (Map.Entry<String, ?> entry : keyValues.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("autoupload_")) {
                copySharedPreference(key, entry.getValue(), autoUploadEditor);
                defaultEditor.remove(key);
            }
        }
        defaultEditor.commit();
        // Both editors commit synchronously, so the moved keys are stored before the done flag is
        // set.
        autoUploadEditor.commit();
    }

    /**
     * Helper method to transfer every value which is currently known to the editor
     * @param key for the value
     * @param value method to be copied
     * @param editor the destination editor
     */
    public static void copySharedPreference(String key, Object value, SharedPreferences.Editor editor) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    void migrateToMultiAccountPreferences() {
        String username = loadSaveManager.getUsername();
        String token = loadSaveManager.getLoginToken();
        int providerType;

        // Brand 1 maps to provider type 1, every other brand to provider type 5.
        switch (BrandHelper.detectBrand(context.getPackageName())) {
            case 1:
                providerType = 1;
                break;
            default:
                providerType = 5;
        }

        // The account must be added before clearing, because the clearing step removes the
        // username and token it was built from.
        hostAccountManger.addMigratedAccount(username, providerType, token);
        clearAccountSpecificEntriesInLoadSaveManager();
    }

    private void clearAccountSpecificEntriesInLoadSaveManager() {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = defaultSharedPreferences.edit();

        editor.remove("username");
        editor.remove("token");
        editor.remove("root_resource_etag");

        // apply writes asynchronously, unlike the commits used elsewhere in this migration.
        editor.apply();
    }

    public static class PreferenceMigrationFinishedEvent {
    }
}
