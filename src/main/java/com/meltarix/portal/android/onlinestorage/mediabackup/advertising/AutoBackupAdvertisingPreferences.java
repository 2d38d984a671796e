package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the photo backup advert remembers: whether it may show, how often and when it was shown, and
 * the new photos seen since.
 */
public class AutoBackupAdvertisingPreferences {

    private static final String PREFERENCES_NAME = "autobackup_advertising";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_SHOWN_COUNT = "shown_count";
    private static final String KEY_LAST_SHOWN = "last_shown";
    private static final String KEY_LAST_MEDIA_ID = "last_media_id";
    private static final String KEY_NEW_PHOTO_COUNT = "new_photo_count";

    private final SharedPreferences preferences;

    public AutoBackupAdvertisingPreferences(final Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(final boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public int getShownCount() {
        return preferences.getInt(KEY_SHOWN_COUNT, 0);
    }

    public long getLastShown() {
        return preferences.getLong(KEY_LAST_SHOWN, 0L);
    }

    /**
     * Counts one more showing at {@code timeMillis}; the new photos count starts again.
     */
    public void markShown(final long timeMillis) {
        preferences.edit()
                .putInt(KEY_SHOWN_COUNT, getShownCount() + 1)
                .putLong(KEY_LAST_SHOWN, timeMillis)
                .putInt(KEY_NEW_PHOTO_COUNT, 0)
                .apply();
    }

    /** The newest photo seen so far; -1 when none was seen. */
    public long getLastMediaId() {
        return preferences.getLong(KEY_LAST_MEDIA_ID, -1L);
    }

    public int getNewPhotoCount() {
        return preferences.getInt(KEY_NEW_PHOTO_COUNT, 0);
    }

    public void addNewPhotos(final int count, final long lastMediaId) {
        preferences.edit()
                .putInt(KEY_NEW_PHOTO_COUNT, getNewPhotoCount() + count)
                .putLong(KEY_LAST_MEDIA_ID, lastMediaId)
                .apply();
    }

    public void resetPreferences() {
        preferences.edit().clear().apply();
    }
}
