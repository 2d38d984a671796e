package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * Suggests the photo backup while it is off: when enough new photos were taken, at most a few
 * times and not too often, and only while the remote config allows it.
 */
@Singleton
public class AutoBackupAdvertising {

    static final int MAX_SHOWN_COUNT = 3;
    static final int NEW_PHOTOS_THRESHOLD = 10;
    static final long MIN_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final AutoBackupAdvertisingPreferences preferences;
    private final NetworkUtils networkUtils;
    private final AutoBackupAdvertisingNotification notification;
    private final AutoUploadManager autoUploadManager;
    private final AutoBackupAdvertisingMediaStore mediaStore;

    public AutoBackupAdvertising(AutoBackupAdvertisingPreferences preferences, NetworkUtils networkUtils,
                                 AutoBackupAdvertisingNotification notification, AutoUploadManager autoUploadManager,
                                 AutoBackupAdvertisingMediaStore mediaStore) {
        this.preferences = preferences;
        this.networkUtils = networkUtils;
        this.notification = notification;
        this.autoUploadManager = autoUploadManager;
        this.mediaStore = mediaStore;
    }

    public boolean isAdvertisingEnabled() {
        return preferences.isEnabled();
    }

    public void setAdvertisingEnabled(final boolean enabled) {
        preferences.setEnabled(enabled);
    }

    public boolean shownLessThanAllowed() {
        return preferences.getShownCount() < MAX_SHOWN_COUNT;
    }

    /**
     * Counts the photos taken since the last look.
     */
    public void onMediaStoreChange() {
        final long lastSeen = preferences.getLastMediaId();
        final long newest = mediaStore.getNewestPhotoId();
        if (lastSeen < 0) {
            // first look: only photos taken from now on count
            preferences.addNewPhotos(0, newest);
        } else if (newest > lastSeen) {
            preferences.addNewPhotos(mediaStore.countPhotosNewerThan(lastSeen), newest);
        }
    }

    public void showAdvertisingNotificationIfNeeded() {
        if (isAdvertisingEnabled()
                && !autoUploadManager.isAutoUploadEnabled()
                && shownLessThanAllowed()
                && preferences.getNewPhotoCount() >= NEW_PHOTOS_THRESHOLD
                && System.currentTimeMillis() - preferences.getLastShown() >= MIN_INTERVAL_MILLIS
                && networkUtils.hasActiveNetworkConnection()) {
            showAdvertisingNotification();
        }
    }

    public void showAdvertisingNotification() {
        notification.showNotification(mediaStore.loadNewestPhotoThumbnail());
        preferences.markShown(System.currentTimeMillis());
    }
}
