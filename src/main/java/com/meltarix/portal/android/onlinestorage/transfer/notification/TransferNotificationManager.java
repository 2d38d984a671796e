/*
 * Turns upload and download queue changes, plus progress and pause reports, into progress, paused,
 * success and failure notifications through TransferNotificationBuilder. Content observers and the
 * public progressChanged and markNotificationAsPaused methods only push NotificationMessage
 * objects into one of two processors. Each register call subscribes a pipeline that handles these
 * messages on the shared single-thread scheduler. That thread owns the per-type NotificationData
 * snapshots: it recounts queue rows, compares them with the previous snapshot and picks the
 * notification to show. Register must come before the matching unregister, whose Hide message
 * clears the notifications and disposes a subscription.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import dagger.Reusable;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

import timber.log.Timber;

@Reusable
public class TransferNotificationManager {

    /**
     * Kept false, so log calls still build their varargs array but print nothing; setting it to
     * true traces message flow through Timber.
     */
    private final static boolean DEBUG_LOGS = false;
    private static void log(String message, Object... args) {
        if (DEBUG_LOGS) {
            Timber.d(message, args);
        }
    }

    /**
     * Keyed by notification id, this holds the latest count snapshot per transfer type. Every
     * handler looks its type up here, so a type outside the three ids seeded in the constructor
     * yields null.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, NotificationData> notificationDatas = new HashMap<>(3);

    private final Context context;
    private final TransferQueueHelper transferQueueHelper;
    private final TrackerStore trackerStore;
    private final Analytics analytics;
    private final TransferNotificationBuilder transferNotificationBuilder;

    // Those processors makes sure that the Notification processing is done on a single thread
    private final PublishProcessor<NotificationMessage> uploadNotificationEvents = PublishProcessor.create();
    private final PublishProcessor<NotificationMessage> downloadNotificationEvents = PublishProcessor.create();

    /**
     * Each register call appends its subscription here, and a Hide message removes and disposes
     * the head, oldest first. Adds happen on the caller's thread and removals on the scheduler
     * thread, hence concurrent queues.
     */
    private final Queue<Disposable> uploadDisposable = new ConcurrentLinkedDeque<>();
    private final Queue<Disposable> downloadDisposable = new ConcurrentLinkedDeque<>();


    private final Uri downloadQueueUri;
    private final Uri uploadQueueUri;

    /**
     * Only posts a recount request; the URI is carried in the message, but the handler recounts
     * both upload types regardless of it.
     */
    StringUriContentObserver uploadQueueContentObserver = new StringUriContentObserver(null) {
        @Override
        public void onChange(String uri) {
            log("onChange: %s", uri);
            offerSerialized(uploadNotificationEvents, new NotificationMessage.CheckUploadQueue(uri));
        }
    };

    StringUriContentObserver downloadQueueContentObserver = new StringUriContentObserver(null) {
        @Override
        public void onChange(String uri) {
            log("onChange: %s", uri);
            offerSerialized(downloadNotificationEvents, new NotificationMessage.CheckDownloadQueue(uri));
        }
    };

    public TransferNotificationManager(Context context, TransferQueueHelper transferQueueHelper, TrackerStore trackerStore, Analytics analytics, TransferNotificationBuilder transferNotificationBuilder) {
        this.context = context;
        this.transferQueueHelper = transferQueueHelper;
        this.trackerStore = trackerStore;
        this.analytics = analytics;
        this.transferNotificationBuilder = transferNotificationBuilder;

        // 1337: manual upload, 1341: auto upload, 1339: download
        this.notificationDatas.put(FileNotificationManager.UPLOAD_NOTIFICATION_ID, new NotificationData());
        this.notificationDatas.put(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID, new NotificationData());
        this.notificationDatas.put(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, new NotificationData());

        this.downloadQueueUri = transferQueueHelper.getDownloadQueueUri();
        this.uploadQueueUri = transferQueueHelper.getUploadQueueUri();
    }

    public void registerDownloadQueueObserver() {
        downloadDisposable.add(registerTransferQueueObserver(downloadNotificationEvents, downloadQueueUri, downloadQueueContentObserver));
    }

    public void registerUploadQueueObserver() {
        uploadDisposable.add(registerTransferQueueObserver(uploadNotificationEvents, uploadQueueUri, uploadQueueContentObserver));
    }

    private Disposable registerTransferQueueObserver(PublishProcessor<NotificationMessage> notificationEvents, Uri transferQueueUri, ContentObserver transferQueueObserver) {
        // With notifyForDescendants set to true, changes to any URI below the queue URI also
        // trigger onChange.
        context.getContentResolver().registerContentObserver(transferQueueUri, true, transferQueueObserver);

        return subscribeToNotificationEvents(notificationEvents);
    }

    /**
     * Any type other than the download id goes to the upload processor, so manual and auto upload
     * share one pipeline. The filter drops the message unless that type's snapshot shows a single
     * transferring item.
     */
    public void progressChanged(int type, int progress, String fileName) {
        log("progressChanged onChange: %s", progress);
        if (type == FileNotificationManager.DOWNLOAD_NOTIFICATION_ID) {
            offerSerialized(downloadNotificationEvents, new NotificationMessage.Progress(type, progress, fileName));
        } else {
            offerSerialized(uploadNotificationEvents, new NotificationMessage.Progress(type, progress, fileName));
        }
    }

    public void markNotificationAsPaused(int type, boolean isPaused) {
        log("markNotificationAsPaused isPaused: %s", isPaused);
        if (type == FileNotificationManager.DOWNLOAD_NOTIFICATION_ID) {
            offerSerialized(downloadNotificationEvents, new NotificationMessage.Paused(type, isPaused));
        } else {
            offerSerialized(uploadNotificationEvents, new NotificationMessage.Paused(type, isPaused));
        }
    }

    /**
     * Observer callbacks and transfer threads can offer at the same time, and PublishProcessor
     * needs serialized emissions, so each processor serves as its own lock. offer returns false
     * rather than buffering when a subscriber has no outstanding demand, for example when the
     * observeOn buffer is full, and the message is then dropped.
     */
    private static boolean offerSerialized(PublishProcessor<NotificationMessage> processor, NotificationMessage message) {
        synchronized (processor) {
            return processor.offer(message);
        }
    }

    /**
     * Only the first log runs on the offering thread. The filter and the handlers run on the
     * single thread of Schedulers.single(), which the upload and download pipelines share, so
     * snapshots are never updated concurrently. An exception in a handler is reported through
     * CrashInfo and ends this subscription.
     */
    private Disposable subscribeToNotificationEvents(PublishProcessor<NotificationMessage> notificationEvents) {
        return notificationEvents
                .doOnNext(notificationMessage -> log("doOnNext: %s", notificationMessage))
                .observeOn(Schedulers.single())
                .filter(this::isTransferringSingleItem)
                .doOnNext(notificationMessage -> log("doOnNextFilter: %s", notificationMessage))
                .subscribe(
                        notificationMessage -> {
                            log("Subscriber Notification: %s", notificationMessage);

                            // Manual upload is recounted first, then auto upload; each call
                            // touches only its own snapshot.
                            if (notificationMessage instanceof NotificationMessage.CheckUploadQueue) {
                                checkUploadQueueTable(FileNotificationManager.UPLOAD_NOTIFICATION_ID, false);
                                checkUploadQueueTable(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID, true);
                            } else if (notificationMessage instanceof NotificationMessage.CheckDownloadQueue) {
                                checkDownloadQueueTable();
                            } else if (notificationMessage instanceof NotificationMessage.HideUploadInfo) {
                                transferNotificationBuilder.hideProgressNotification(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID);
                                transferNotificationBuilder.hideProgressNotification(FileNotificationManager.UPLOAD_NOTIFICATION_ID);
                                // Every active upload subscription receives this message and each
                                // removes one entry, so two subscriptions are both disposed. If
                                // the queue is empty, remove throws and the error handler reports
                                // it.
                                uploadDisposable.remove().dispose();
                            } else if (notificationMessage instanceof NotificationMessage.HideDownloadInfo) {
                                transferNotificationBuilder.hideProgressNotification(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID);
                                downloadDisposable.remove().dispose();
                            } else if (notificationMessage instanceof NotificationMessage.Progress) {
                                NotificationMessage.Progress progress = (NotificationMessage.Progress) notificationMessage;
                                handleSingleFileProgressMessage(progress.getType(), progress.getProgress(), progress.getName());
                            } else if (notificationMessage instanceof NotificationMessage.Paused) {
                                NotificationMessage.Paused paused = (NotificationMessage.Paused) notificationMessage;
                                handlePausingMessage(paused.getType(), paused.isPaused());
                            } else {
                                CrashInfo.submitHandledCrash(new IllegalArgumentException("Unexpected " + notificationMessage));
                            }
                        },

                        CrashInfo::submitHandledCrash);
    }

    private void handlePausingMessage(int type, boolean isPaused) {
        NotificationData data = notificationDatas.get(type);

        // A repeated report of the same state is ignored, so the paused notification is not posted
        // again.
        if (data.isPaused() != isPaused) {
            data.setPaused(isPaused);

            if (isPaused) {
                // Auto upload gets no paused notification; its progress notification is only
                // hidden.
                if (type == FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID) {
                    transferNotificationBuilder.hideProgressNotification(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID);
                } else {
                    transferNotificationBuilder.hideProgressNotification(type);
                    transferNotificationBuilder.showPausedNotification(type);
                }
            }

            // On resume, updateNotification hides the paused notification again for single or
            // multiple transfers; an empty snapshot has nothing to redraw.
            if (data.getTotalCount() > 0) {
                updateNotification(type, data);
            }
        }
    }

    /**
     * Every message that is not Progress passes; a Progress message passes only while its type
     * transfers a single item, so per-file progress never covers a multi-item summary.
     */
    private boolean isTransferringSingleItem(NotificationMessage notificationMessage) {
        return !(notificationMessage instanceof NotificationMessage.Progress) ||
                notificationDatas.get(((NotificationMessage.Progress) notificationMessage).getType()).isTransferringSingleItem();
    }

    private void handleSingleFileProgressMessage(int type, int progress, String fileName) {
        if (notificationDatas.get(type).isTransferringSingleItem()) {
            transferNotificationBuilder.hidePausedNotification(type);
            transferNotificationBuilder.showDetailedNotification(type, progress, fileName);
        }
    }

    /**
     * The first matching branch wins: a drained queue finishes the batch, an idle auto upload only
     * hides its progress, then come the single-item and multi-item views. A snapshot matching none
     * of them leaves the notifications unchanged.
     */
    private void updateNotification(int type, NotificationData data) {
        if (data.isNothingLeftToTransfer()) {
            transferNotificationBuilder.showProgressNotification(type, data);
            notifyFinished(type, data);
        } else if (isAutoUploadIdle(type, data)) {
            transferNotificationBuilder.hideProgressNotification(FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID);
        } else if (data.isTransferringSingleItem()) {
            transferNotificationBuilder.dismissUploadFailedNotification();
            transferNotificationBuilder.hidePausedNotification(type);
            transferNotificationBuilder.showSingleItemNotification(type);
        } else if (data.isTransferringMultipleItems()) {
            transferNotificationBuilder.dismissUploadFailedNotification();
            transferNotificationBuilder.hidePausedNotification(type);
            transferNotificationBuilder.showProgressNotification(type, data);
        }
    }

    private boolean isAutoUploadIdle(int type, NotificationData data) {
        return type == FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID && data.currentlyNothingToTransfer();
    }

    /**
     * resetType stores a fresh snapshot, but data is still the old object, so the counts below
     * describe the finished batch. Example: 5 finished and 1 permanently failed manual uploads
     * show a success notification for 5 and a failure notification for 1; for auto upload only the
     * failure one appears.
     */
    private void notifyFinished(int type, NotificationData data) {
        resetType(type);
        transferNotificationBuilder.hideProgressNotification(type);

        if (FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID != type) {
            if (data.getSuccessfullyFinishedCount() > 0) {
                transferNotificationBuilder.showSuccessfulNotification(type, data.getSuccessfullyFinishedCount(), data.getDestination());
            }
        }

        if (data.getPermanentlyFailedCount() > 0) {
            transferNotificationBuilder.showFailedNotification(type, data.getPermanentlyFailedCount());
        }
    }

    /**
     * Runs on the caller's thread, outside the pipeline. It needs at least one finished and zero
     * permanently failed auto-upload items, a timestamp above -1 and the sent flag unset. Example:
     * enabled at 1,000,000 ms with now at 1,125,400 ms gives 125 seconds by integer division. The
     * flag is set before the notification, so later calls skip this block.
     */
    public void attemptTrackInitialAutoUploadFinishedAndShowNotification() {
        final int autoUploadFailedItems = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true);
        final int autoUploadFinishedItems = transferQueueHelper.getNumberOfFinishedUploadItems(true);
        if (autoUploadFinishedItems >= 1 && autoUploadFailedItems == 0) {
            long enableTimestamp = trackerStore.getAutoUploadEnabledTimestamp();
            if (!trackerStore.isInitialAutoUploadDurationPixelSent() && enableTimestamp > -1) {
                long timeDiffInSeconds = (System.currentTimeMillis() - enableTimestamp) / 1000;
                analytics.logEvent(TrackerSection.INITIAL_UPLOAD_TIME, "count=" + timeDiffInSeconds);
                trackerStore.setInitialAutoUploadDurationPixelSent();

                transferNotificationBuilder.showInitialAutoUploadFinishedNotification();
                analytics.logEvent(TrackerSection.INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_SHOW);
            }
        }
    }

    /**
     * Deletes that type's finished rows from the queue, then resets its snapshot. An unsupported
     * type is only logged but still gets a fresh entry.
     */
    private void resetType(int type) {
        switch (type) {
            case FileNotificationManager.AUTOUPLOAD_NOTIFICATION_ID:
                transferQueueHelper.removeFinishedUploadItems(true);
                break;
            case FileNotificationManager.UPLOAD_NOTIFICATION_ID:
                transferQueueHelper.removeFinishedUploadItems(false);
                break;
            case FileNotificationManager.DOWNLOAD_NOTIFICATION_ID:
                transferQueueHelper.removeFinishedDownloadItems();
                break;
            default:
                Timber.e("Called method with not supported type: %s", type);
                break;
        }

        notificationDatas.put(type, new NotificationData());
    }


    /**
     * Repaints only when the new snapshot differs from the stored one by equals, so changes that
     * leave the counts alike cause no update. An empty queue skips the other queries, leaving
     * zeros and a null parent id. The paused flag is copied, since only pause messages change it.
     */
    private void checkUploadQueueTable(int type, boolean isAutoUpload) {
        NotificationData oldData = notificationDatas.get(type);

        int overallUploadItems = transferQueueHelper.getNumberOfUploadItems(isAutoUpload);
        String parentId = null;
        int permanentlyFailed = 0;
        int finished = 0;
        int temporarilyFailed = 0;

        if (overallUploadItems != 0) {
            permanentlyFailed = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(isAutoUpload);
            finished = transferQueueHelper.getNumberOfFinishedUploadItems(isAutoUpload);
            temporarilyFailed = transferQueueHelper.getNumberOfTemporarilyFailedUploadItems(isAutoUpload);
            parentId = transferQueueHelper.getLastUploadedItemParentId(isAutoUpload);
        }

        NotificationData data = new NotificationData(parentId, overallUploadItems, finished, permanentlyFailed, temporarilyFailed, oldData.isPaused());
        if (!data.equals(oldData)) {
            notificationDatas.put(type, data);
            updateNotification(type, data);
        }
    }

    private void checkDownloadQueueTable() {
        NotificationData oldData = notificationDatas.get(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID);

        int overallDownloadItems = transferQueueHelper.getNumberOfDownloadItems();
        // Download snapshots have no temporary-failure count or destination, so those fields are
        // fixed at 0 and null.
        int failed = overallDownloadItems == 0 ? 0 : transferQueueHelper.getNumberOfPermanentlyFailedDownloadItems();
        int finished = overallDownloadItems == 0 ? 0 : transferQueueHelper.getNumberOfFinishedDownloadItems();

        NotificationData data = new NotificationData(null, overallDownloadItems, finished, failed, 0, oldData.isPaused());

        if (!data.equals(oldData)) {
            notificationDatas.put(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, data);
            updateNotification(FileNotificationManager.DOWNLOAD_NOTIFICATION_ID, data);
        }
    }

    /**
     * The observer is removed before Hide is offered, so no new recount message follows it. If the
     * offer fails, the crash is reported and the subscription and notification stay in place.
     */
    public void unregisterDownloadQueueObserver() {
        context.getContentResolver().unregisterContentObserver(downloadQueueContentObserver);
        if (!offerSerialized(downloadNotificationEvents, NotificationMessage.HideDownloadInfo.INSTANCE)) {
            CrashInfo.submitHandledCrash(new RuntimeException("downloadNotificationEvents.offer(HideDownloadInfo) has failed"));
        }
    }
    /**
     * Uses the same order as the download case, for the upload processor and subscriptions.
     */
    public void unregisterUploadQueueObserver() {
        context.getContentResolver().unregisterContentObserver(uploadQueueContentObserver);
        if (!offerSerialized(uploadNotificationEvents, NotificationMessage.HideUploadInfo.INSTANCE)) {
            CrashInfo.submitHandledCrash(new RuntimeException("uploadNotificationEvents.offer(HideUploadInfo) has failed"));
        }
    }
}
