/*
 * Stores remote app configuration in private SharedPreferences and serves typed settings from
 * them. recheckConfig asks the config library to fetch from the debug or stage URL, and the
 * library calls back into forceUpdateConfigReceived. That callback writes the top-level values,
 * then a block chosen by app version code, then a block inside it chosen by SDK level. It commits
 * them in one editor and finally toggles auto backup. The getters read these keys with fixed
 * defaults, and debug builds take the auto-backup kill switches from the default preferences.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.meltarix.portal.android.lib.appconfig.AppConfigUpdateLibTools;
import com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ConfigHandler implements AppConfigUpdateLibTools.AppSpecificConfigListener {

    /**
     * Application preferences.
     */
    public static final String APPLICATION_PREFERENCES = "OnlineStorage.AppSettings";
    /**
     * The installation id lives in the same preferences file as the remote settings, so a remote
     * key with this name would overwrite it.
     */
    private static final String KEY_INSTALLATION_ID = "generated.installation.id";
    private static final String SETTING_CONFIG_BLOCK = "config";
    private static final String SETTING_VERSION_SPECIFIC_BLOCK = "version.specific";
    private static final String SETTING_API_SPECIFIC_BLOCK = "api.specific";

    private static final String SETTING_VERSION_FROM = "from";
    private static final String SETTING_VERSION_TO = "to";
    private static final String SETTING_UPSELLING_PERCENTAGE = "upselling.percentage";
    private static final String SETTING_UPSELLING_PERCENTAGE_INCREMENT = "upselling.percentage_increment";
    private static final String SETTING_MAXIMUM_HARD_BACKOFF_TIME = "traffic.control.max.hard.backoff.time.seconds";
    private static final String SETTING_MAXIMUM_SOFT_BACKOFF_TIME = "traffic.control.max.soft.backoff.time.seconds";
    private static final String SETTING_AUTOBACKUP_HARD_KILL = "autobackup.hard.disabled";
    private static final String SETTING_AUTOBACKUP_SOFT_KILL = "autobackup.soft.disabled";


    /**
     * Used when the remote config never supplied the matching key.
     */
    private static final int CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE = 80;
    private static final int CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5;

    private final Context context;

    private final PackageInformation packageInformation;

    private final SharedPreferences preferences;

    public ConfigHandler(Context context, PackageInformation packageInformation) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE);
        this.packageInformation = packageInformation;
    }

    public void recheckConfig(String stageUrl, String debugUrl) {
        // Debug builds use debugUrl, other builds use stageUrl. The chosen URL is passed for both
        // URL arguments of the library.
        final String configUrl = HostBuildConfig.isDebug() ? debugUrl : stageUrl;
        final AppConfigUpdateLibTools appConfigUpdateLibTools = new AppConfigUpdateLibTools(context, configUrl, configUrl);

        // Passes this handler as the listener, so a received config arrives in
        // forceUpdateConfigReceived.
        appConfigUpdateLibTools.checkForUpdatesNow(this);
    }

    @Override
    public void forceUpdateConfigReceived(JSONObject config) {
        // Every level writes into this one editor, so a later put for the same key replaces an
        // earlier one. For example, a top-level upselling.percentage of 80 and 90 in the block
        // whose range covers the version code leave 90 stored.
        SharedPreferences.Editor editor = preferences.edit();

        Timber.d("ConfigReceived %s", config);

        writeGeneralSettings(editor, config);

        // write the stuff now that depends on the app version
        JSONObject versionConfig = writeSpecificConfig(editor, config, SETTING_VERSION_SPECIFIC_BLOCK, packageInformation.getVersionCode());

        // write the stuff that is now dependent on the API level
        if (versionConfig != null) {
            // The API-level block is searched only inside the matched version block; API blocks at
            // the top level are never read.
            writeSpecificConfig(editor, versionConfig, SETTING_API_SPECIFIC_BLOCK, Build.VERSION.SDK_INT);
        }

        // The values reach the in-memory preferences before toggleAutoBackup runs, while the write
        // to disk finishes in the background.
        editor.apply();


        ComponentProvider.getApplicationComponent().getAutoUploadManager().toggleAutoBackup();

    }

    private void writeGeneralSettings(SharedPreferences.Editor editor, JSONObject config) {
        writeConfigValues(editor, config);
    }

    private JSONObject writeSpecificConfig(SharedPreferences.Editor editor, JSONObject config, String specificConfigBlockName, int levelIdentifier) {
        JSONObject selectedConfig = findSpecificConfigBlock(config, specificConfigBlockName, levelIdentifier);

        if (selectedConfig != null) {
            writeConfigValues(editor, selectedConfig);
        }

        return selectedConfig;
    }

    /**
     * Maps JSON value types onto preference types. Strings, ints, booleans and doubles are stored.
     * Nested objects, arrays such as version.specific itself, and other types such as Long are
     * only logged and not stored.
     */
    private void writeConfigValues(SharedPreferences.Editor editor, JSONObject config) {
        Iterator<String> jsonFields = config.keys();

        while (jsonFields.hasNext()) {
            String fieldName = jsonFields.next();

            try {
                Object value = config.get(fieldName);

                if (value == null) {
                    editor.remove(fieldName);
                } else if (value instanceof String) {
                    editor.putString(fieldName, (String) value);
                } else if (value instanceof Integer) {
                    editor.putInt(fieldName, (Integer) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(fieldName, (Boolean) value);
                } else if (value instanceof Double) {
                    // we don't have a putDouble, so we go with a float-representation
                    editor.putFloat(fieldName, ((Double) value).floatValue());
                } else if (value instanceof JSONObject) {
                    Timber.w("config setting \"" + fieldName + "\" is JSONObject -> skipping");
                } else {
                    Timber.w("config setting \"" + fieldName + "\" has unknown type [" + value.getClass() + "]");
                }
            } catch (JSONException e) {
                Timber.e(e, "cannot fetch config setting \"" + fieldName + "\"");
            }
        }
    }

    /**
     * Returns the config object of the first element whose inclusive range contains
     * levelIdentifier. For example, from 100 to 130 matches a level of 100 or 130. A JSONException
     * anywhere, such as an element without "to", ends the whole search and returns null, even if a
     * later element would match.
     */
    private JSONObject findSpecificConfigBlock(JSONObject config, String specificConfigBlockName, int levelIdentifier) {
        try {
            if (config.has(specificConfigBlockName)) {
                JSONArray configArray = config.getJSONArray(specificConfigBlockName);

                for (int i = 0; i < configArray.length(); i++) {
                    JSONObject versionElement = (JSONObject) configArray.get(i);
                    int from = versionElement.getInt(SETTING_VERSION_FROM);
                    int to = versionElement.getInt(SETTING_VERSION_TO);

                    if ((from <= levelIdentifier) && (levelIdentifier <= to)) {
                        return versionElement.getJSONObject(SETTING_CONFIG_BLOCK);
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot findVersionSpecificBlock");
        }

        return null;
    }

    public int getUpsellingPercentage() {
        return preferences.getInt(SETTING_UPSELLING_PERCENTAGE, CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE);
    }

    public int getUpsellingPercentageIncrement() {
        return preferences.getInt(
            SETTING_UPSELLING_PERCENTAGE_INCREMENT,
            CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT
        );
    }

    public int getMaximumHardBackoffTime() {
        // Defaults of 16 and 8 apply while the remote config has not set these keys.
        return preferences.getInt(SETTING_MAXIMUM_HARD_BACKOFF_TIME, 16);
    }

    public int getMaximumSoftBackoffTime() {
        return preferences.getInt(SETTING_MAXIMUM_SOFT_BACKOFF_TIME, 8);
    }

    public boolean isAutoBackupHardKillOn() {
        // In debug builds the remote kill switch is ignored and the default preferences' debug
        // switch decides, defaulting to off.
        if (HostBuildConfig.isDebug()) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("debug_autobackup_hard_kill_switch", false);
        }
        return preferences.getBoolean(SETTING_AUTOBACKUP_HARD_KILL, false);
    }

    public boolean isAutoBackupSoftKillOn() {
        if (HostBuildConfig.isDebug()) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("debug_autobackup_soft_kill_switch", false);
        }
        return preferences.getBoolean(SETTING_AUTOBACKUP_SOFT_KILL, false);
    }

    public String getInstallationId() {
        // Returns null until setInstallationId has been called.
        return preferences.getString(KEY_INSTALLATION_ID, null);
    }

    public void setInstallationId(String installationId) {
        preferences.edit().putString(KEY_INSTALLATION_ID, installationId).apply();
    }
}
