/*
 * Background service that receives the PendingIntents fired by backup notifications and carries
 * out the chosen action. onHandleIntent compares the intent action against package-prefixed
 * strings from the static getters and routes each action to a handler. The handlers enable a
 * folder, cancel a notification, restart transfers, log an advertising dismissal or pause
 * auto-upload for a day. Notification builders must create their actions through the same getters
 * so the strings match.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import javax.inject.Inject;

public class NotificationIntentHandlingService extends IntentService {

    /**
     * Extra keys read here. The bucket id is used only by the add-folder handler, and the
     * notification id by every handler that cancels. A missing extra reads as 0.
     */
    public static final String PENDING_INTENT_EXTRA_BUCKET_ID = "PENDING_INTENT_EXTRA_BUCKET_ID";
    public static final String PENDING_INTENT_EXTRA_NOTIFICATION_ID = "PENDING_INTENT_EXTRA_NOTIFICATION_ID";

    /**
     * These are bare suffixes. Intents must carry the package-prefixed form from the getters
     * below, because the bare value never equals what onHandleIntent compares against.
     */
    private static final String PENDING_INTENT_ACTION_ADD_FOLDER = "PENDING_INTENT_ACTION_ADD_FOLDER";

    private static final String PENDING_INTENT_ACTION_DISMISS_NOTIFICATION = "PENDING_INTENT_ACTION_DISMISS_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION = "PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION = "PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION = "PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION";

    @Inject
    BackupNotificationManager backupNotificationManager;

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    TransferQueueHelper transferQueueHelper;

    @Inject
    Analytics analytics;

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    FolderManagerOpener folderManagerOpener;

    @Inject
    BackupFolderHelperTools backupFolderHelperTools;

    /**
     * Injection runs in the constructor, so the application component must exist before the system
     * instantiates this service. The injected fields are filled before any intent is handled.
     */
    public NotificationIntentHandlingService() {
        super("NotificationIntentHandlingService");
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped, and an action that matches none of the five strings falls
        // through with no effect.
        if (intent != null) {
            String action = intent.getAction();

            if (getPendingIntentActionAddFolder(this).equals(action)) {
                handleAddFolderAction(intent);
            } else if (getPendingIntentActionDismissNotification(this).equals(action)) {
                handleDismissAction(intent);
            } else if (getPendingIntentActionRetryTransferNotification(this).equals(action)) {
                handleRetryTransferNotification(intent);
            } else if (getPendingIntentActionAdvertisingDismissNotification(this).equals(action)) {
                handleDismissAdvertisingAutobackupAction(intent);
            } else if (getPendingIntentActionPauseTransferNotification(this).equals(action)) {
                // Unlike the other branches, the pause action does not cancel any notification.
                autoUploadManager.pauseAutoUploadForOneDay();
            }

        }
    }

    private void handleDismissAdvertisingAutobackupAction(Intent intent) {
        cancelNotification(intent);
        analytics.logEvent(TrackerSection.AUTO_UPLOAD_ADVERTISING_DISMISS, "campaign=PhotoUploadNotification");
    }

    /**
     * Clears failed and finished entries first, then starts the transfers, then removes the
     * notification. The queue therefore restarts without its old errors before the notification
     * disappears.
     */
    private void handleRetryTransferNotification(Intent intent) {
        transferQueueHelper.clearErrorsAndFinishedInQueue();
        transferQueueHelper.startTransfers();
        cancelNotification(intent);
    }

    private void handleDismissAction(Intent intent) {
        cancelNotification(intent);
    }

    /**
     * A missing bucket extra yields 0, and enableBackUpFolder is then called with 0. The folder is
     * enabled before startOrStopAutoUpload runs, and the notification is cancelled last.
     */
    private void handleAddFolderAction(Intent intent) {
        int bucketId = intent.getIntExtra(PENDING_INTENT_EXTRA_BUCKET_ID, 0);
        int notificationId = intent.getIntExtra(PENDING_INTENT_EXTRA_NOTIFICATION_ID, 0);
        backupFolderHelperTools.enableBackUpFolder(bucketId);
        autoUploadManager.startOrStopAutoUpload(false);
        backupNotificationManager.cancelNotification(notificationId);
    }

    /**
     * Shared by the dismiss, retry and advertising handlers. A missing extra cancels id 0.
     */
    private void cancelNotification(Intent intent) {
        int notificationId = intent.getIntExtra(PENDING_INTENT_EXTRA_NOTIFICATION_ID, 0);
        backupNotificationManager.cancelNotification(notificationId);
    }

    /**
     * For package "com.example.app" this returns
     * "com.example.app.PENDING_INTENT_ACTION_ADD_FOLDER". Each of the five getters follows the
     * same package, dot, suffix pattern.
     */
    public static String getPendingIntentActionAddFolder(Context context) {
        return context.getPackageName() + '.' + PENDING_INTENT_ACTION_ADD_FOLDER;
    }

    public static String getPendingIntentActionDismissNotification(Context context) {
        return context.getPackageName() + '.' + PENDING_INTENT_ACTION_DISMISS_NOTIFICATION;
    }

    public static String getPendingIntentActionRetryTransferNotification(Context context) {
        return context.getPackageName() + '.' + PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION;
    }

    public static String getPendingIntentActionPauseTransferNotification(Context context) {
        return context.getPackageName() + '.' + PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION;
    }

    public static String getPendingIntentActionAdvertisingDismissNotification(Context context) {
        return context.getPackageName() + '.' + PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION;
    }

}
