package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

import javax.inject.Inject;

import io.reactivex.Flowable;

/**
 * The app-wide settings, kept in the preferences file {@link #APPLICATION_PREFERENCES} that the
 * config stores share.
 */
public class AppSettingsPreferences {

    public static final String APPLICATION_PREFERENCES = "OnlineStorage.AppSettings";

    private static final String KEY_APP_CONFIG_DOWNLOADED = "app.config.downloaded";
    private static final String KEY_COCOS_BUCKET = "cocos.bucket";
    private static final String KEY_INSTALLATION_ID = "generated.installation.id";
    private static final String KEY_PUSH_ENABLED = "push.enabled";
    private static final String PREFIX_PUSH_DETAILS = "push.registration.details";

    private final SharedPreferences preferences;
    private final PreferencesToRxJavaConverter preferencesToRxJavaConverter;
    private final BucketProvider bucketProvider;

    @Inject
    public AppSettingsPreferences(Context context, PreferencesToRxJavaConverter preferencesToRxJavaConverter,
                                  BucketProvider bucketProvider) {
        this.preferences = context.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE);
        this.preferencesToRxJavaConverter = preferencesToRxJavaConverter;
        this.bucketProvider = bucketProvider;
    }

    /**
     * @return whether the app settings have been downloaded from the config service once
     */
    public boolean getAppConfigDownloaded() {
        return preferences.getBoolean(KEY_APP_CONFIG_DOWNLOADED, false);
    }

    public void setAppConfigDownloaded(boolean downloaded) {
        preferences.edit().putBoolean(KEY_APP_CONFIG_DOWNLOADED, downloaded).apply();
    }

    /**
     * The config service bucket (0 to 100) of this installation. It is drawn once, on first use,
     * and kept.
     */
    public synchronized float getCocosBucket() {
        if (!preferences.contains(KEY_COCOS_BUCKET)) {
            setCocosBucket(bucketProvider.get());
        }
        return preferences.getFloat(KEY_COCOS_BUCKET, 0f);
    }

    public synchronized void setCocosBucket(float bucket) {
        preferences.edit().putFloat(KEY_COCOS_BUCKET, bucket).apply();
    }

    @Nullable
    public String getInstallationId() {
        return preferences.getString(KEY_INSTALLATION_ID, null);
    }

    public void setInstallationId(@Nullable String installationId) {
        preferences.edit().putString(KEY_INSTALLATION_ID, installationId).apply();
    }

    /**
     * @return whether push notifications are enabled; true until the user turns them off
     */
    public boolean getPushEnabled() {
        return preferences.getBoolean(KEY_PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    /**
     * Emits whether push is enabled now and on every change.
     */
    public Flowable<Boolean> getPushEnabledObserver() {
        return preferencesToRxJavaConverter.observeBoolean(preferences, KEY_PUSH_ENABLED, true);
    }

    /**
     * Removes the push registration details older versions kept in this file; they now live in the
     * push preferences.
     */
    public void cleanPushDetails() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(PREFIX_PUSH_DETAILS)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
