package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * The photo backup as a whole: whether it is on (an account is chosen for it and the remote kill
 * switch is off), whether it is paused, and the media store observing that finds new photos while
 * it runs.
 */
@Singleton
public class AutoUploadManager {

    private static final long ONE_DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);

    private final Context context;
    private final TrackerStore trackerStore;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final SyncDatabaseHelper syncDatabaseHelper;
    private final AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences;
    private final RxCommandExecutor rxCommandExecutor;
    private final TransferQueueHelper transferQueueHelper;
    private final AutoUploadStore autoUploadStore;
    private final CurrentTime currentTime;
    private final MediaObservingServiceController mediaObservingServiceController;
    private final AutobackupConfig autobackupConfig;
    private final AutoUploadResumingWorker.Enqueuer autoUploadResumingWorkerEnqueuer;
    private final AndroidPermissions androidPermissions;
    private final SingleEventStoragePermissionRevokedEventBus storagePermissionRevokedEventBus;
    private final AutoUploadTrackingHelper autoUploadTrackingHelper;
    private final CloudAppMonProxy cloudAppMonProxy;

    public AutoUploadManager(Context context, TrackerStore trackerStore, OnlineStorageAccountManager onlineStorageAccountManager,
                             SyncDatabaseHelper syncDatabaseHelper, AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
                             RxCommandExecutor rxCommandExecutor, TransferQueueHelper transferQueueHelper,
                             AutoUploadStore autoUploadStore, CurrentTime currentTime,
                             MediaObservingServiceController mediaObservingServiceController, AutobackupConfig autobackupConfig,
                             AutoUploadResumingWorker.Enqueuer autoUploadResumingWorkerEnqueuer,
                             AndroidPermissions androidPermissions,
                             SingleEventStoragePermissionRevokedEventBus storagePermissionRevokedEventBus,
                             AutoUploadTrackingHelper autoUploadTrackingHelper, CloudAppMonProxy cloudAppMonProxy) {
        this.context = context;
        this.trackerStore = trackerStore;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.syncDatabaseHelper = syncDatabaseHelper;
        this.autoBackupAdvertisingPreferences = autoBackupAdvertisingPreferences;
        this.rxCommandExecutor = rxCommandExecutor;
        this.transferQueueHelper = transferQueueHelper;
        this.autoUploadStore = autoUploadStore;
        this.currentTime = currentTime;
        this.mediaObservingServiceController = mediaObservingServiceController;
        this.autobackupConfig = autobackupConfig;
        this.autoUploadResumingWorkerEnqueuer = autoUploadResumingWorkerEnqueuer;
        this.androidPermissions = androidPermissions;
        this.storagePermissionRevokedEventBus = storagePermissionRevokedEventBus;
        this.autoUploadTrackingHelper = autoUploadTrackingHelper;
        this.cloudAppMonProxy = cloudAppMonProxy;
    }

    /**
     * @return whether the photo backup may be offered at all (the remote hard kill switch is off).
     */
    public boolean isAutoUploadFeatureEnabled() {
        return !autobackupConfig.getAutoBackupHardKillOn();
    }

    /**
     * @return whether the user turned the photo backup on (chose an account for it) and it may run.
     */
    public boolean isAutoUploadEnabled() {
        return isAutoUploadFeatureEnabled() && onlineStorageAccountManager.getAutobackupAccountId() != null;
    }

    /**
     * @return whether the photo backup is not paused.
     */
    public boolean isAutoUploadResumed() {
        return !autoUploadStore.isPaused(currentTime.getMillis());
    }

    /**
     * Starts observing the media store when the backup is on, not paused and may read the photos
     * (and no new backup is forbidden remotely); stops it otherwise. {@code forceRestart} restarts
     * a running observation, for example after the folders or the account changed.
     */
    public void startOrStopAutoUpload(final boolean forceRestart) {
        final boolean shouldRun = isAutoUploadEnabled()
                && isAutoUploadResumed()
                && !autobackupConfig.getAutoBackupSoftKillOn()
                && androidPermissions.isReadPermissionGranted();
        Timber.d("startOrStopAutoUpload(forceRestart=%s): run=%s", forceRestart, shouldRun);
        if (shouldRun) {
            if (trackerStore.getAutoUploadEnabledTimestamp() == TrackerStore.DEFAULT_AUTO_UPLOAD_ENABLED_TIMESTAMP) {
                trackerStore.setAutoUploadEnabledTimestamp(currentTime.getMillis());
            }
            mediaObservingServiceController.stopObservingMediaStoreForShowingMediaBackupAdvertisement();
            if (forceRestart) {
                mediaObservingServiceController.stopObservingMediaStoreForMediaBackup();
            }
            mediaObservingServiceController.startObservingMediaStoreForMediaBackup();
            transferQueueHelper.startTransfers();
        } else {
            mediaObservingServiceController.stopObservingMediaStoreForMediaBackup();
            if (!isAutoUploadEnabled() && isAutoUploadFeatureEnabled()) {
                // while the backup is off, new photos may prompt the user to turn it on
                mediaObservingServiceController.startObservingMediaStoreForShowingMediaBackupAdvertisement();
            }
            if (autobackupConfig.getAutoBackupHardKillOn()) {
                transferQueueHelper.markAutoUploadItemsCancelled();
            }
        }
    }

    /**
     * Applies changed remote kill switches.
     */
    public void toggleAutoBackup() {
        rxCommandExecutor.execute(() -> startOrStopAutoUpload(false));
    }

    /**
     * Pauses the photo backup until it is resumed.
     */
    public void pauseAutoUpload() {
        pauseUntil(Long.MAX_VALUE);
        autoUploadResumingWorkerEnqueuer.cancel();
    }

    public void pauseAutoUploadForOneDay() {
        pauseUntil(currentTime.getMillis() + TimeUnit.SECONDS.toMillis(ONE_DAY_SECONDS));
        autoUploadResumingWorkerEnqueuer.enqueue(ONE_DAY_SECONDS);
    }

    private void pauseUntil(final long untilMillis) {
        autoUploadStore.setPausedUntil(untilMillis);
        mediaObservingServiceController.stopObservingMediaStoreForMediaBackup();
        // a running backup upload sees the pause through its queue observer
        transferQueueHelper.notifyUploadQueueChanged();
    }

    public void resumeAutoUpload() {
        autoUploadStore.setPausedUntil(0L);
        autoUploadResumingWorkerEnqueuer.cancel();
        startOrStopAutoUpload(true);
    }

    /**
     * Pauses the photo backup when it is on but may no longer read the photos, and tells the user.
     */
    public void pauseMediaBackupIfMissingPermissions() {
        if (isAutoUploadEnabled() && !androidPermissions.isReadPermissionGranted()) {
            pauseAutoUpload();
            storagePermissionRevokedEventBus.post(false);
            autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel();
        }
    }

    /**
     * Turns the photo backup off: no more observing, queued backup uploads cancelled.
     */
    public void stopAutoUpload() {
        mediaObservingServiceController.stopObservingMediaStoreForMediaBackup();
        transferQueueHelper.markAutoUploadItemsCancelled();
        autoUploadResumingWorkerEnqueuer.cancel();
    }

    /**
     * Forgets everything of the photo backup, for example when the module's data is removed.
     */
    public void clean() {
        stopAutoUpload();
        mediaObservingServiceController.stopObservingMediaStoreForShowingMediaBackupAdvertisement();
        syncDatabaseHelper.emptyDatabase();
        autoBackupAdvertisingPreferences.resetPreferences();
        autoUploadStore.clear();
    }
}
