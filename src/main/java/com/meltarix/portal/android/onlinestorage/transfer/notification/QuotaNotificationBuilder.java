/*
 * Shows and removes a per-account warning that storage is running low.
 * showQuotaUpsellingNotification builds a high-priority notification whose tap and upgrade button
 * open the account info screen and whose second button broadcasts to NotificationCancelReceiver.
 * It posts it with the account's value as tag and UPSELLING_NOTIFICATION_ID as id, then logs an
 * upselling analytics event. With tag and id fixed per account, showing again replaces that
 * account's earlier notification, and cancelNotifications removes exactly that one.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import dagger.Reusable;

/**
 * Dagger may reuse one instance across injections; every field is a final injected collaborator,
 * so sharing it keeps no per-call state.
 */
@Reusable
public class QuotaNotificationBuilder {

    /**
     * Request codes for the two kinds of PendingIntent; with the intent's action and data they
     * decide which earlier PendingIntent FLAG_CANCEL_CURRENT replaces.
     */
    private static final int UPSELLING_PENDING_INTENT_ID = 124;
    private static final int CANCEL_PENDING_INTENT_ID = 125;

    /**
     * Paired with the account tag when posting and cancelling, and sent to the dismiss receiver as
     * NOTIFICATION_KEY.
     */
    public static final int UPSELLING_NOTIFICATION_ID = 1346;

    private final Analytics analytics;
    private final Context context;
    private final FileNotificationManager fileNotificationManager;
    private final NotificationManagerProxy notificationManagerProxy;
    private final UpsellingLabelBuilder upsellingLabelBuilder;

    public QuotaNotificationBuilder(Context context,
                                    FileNotificationManager fileNotificationManager,
                                    NotificationManagerProxy notificationManagerProxy,
                                    Analytics analytics,
                                    UpsellingLabelBuilder upsellingLabelBuilder) {
        this.context = context;
        this.fileNotificationManager = fileNotificationManager;
        this.notificationManagerProxy = notificationManagerProxy;
        this.analytics = analytics;
        this.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    public void showQuotaUpsellingNotification(final AccountId accountId, final int percentageOfSpaceLeft) {
        // The percentage picks the plural form and is also the format argument, as text with a
        // percent sign: 7 yields 7%.
        String title = context.getResources().getQuantityString(R.plurals.cloud_notification_storage_space_running_out_title,
                percentageOfSpaceLeft, String.valueOf(percentageOfSpaceLeft) + "%");
        String text = context.getResources().getString(R.string.cloud_notification_storage_space_running_out_text);

        // Auto-cancel is off, so tapping the content leaves the notification shown until the
        // dismiss action or cancelNotifications clears it.
        Notification notification = fileNotificationManager.getFileNotificationBuilder()
                .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(createUpsellingPendingIntent(accountId, "UPGRADE_STORAGE_NOTIFICATION"))
                .addAction(R.drawable.cloud_ic_notification_add_shopping_cart,
                        context.getString(R.string.cloud_notification_storage_space_running_out_button),
                        createUpsellingPendingIntent(accountId, "UPGRADE_STORAGE_BUTTON"))
                .addAction(R.drawable.cloud_ic_action_close,
                        context.getString(R.string.cloud_notification_storage_space_running_out_button2),
                        createDismissPendingIntent(accountId))
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        // The account value as tag keeps notifications of different accounts apart under the same
        // id.
        notificationManagerProxy.notify(accountId.getValue(), UPSELLING_NOTIFICATION_ID, notification);
        // Logged each time the notification is posted, not when it is tapped.
        analytics.logEvent(TrackerSection.UPSELLING_NOTIFICATION,
                upsellingLabelBuilder.build(context.getString(R.string.cloud_ott_upsell_campaign_notifications)));
    }

    private PendingIntent createUpsellingPendingIntent(AccountId accountId, String distinctAction) {
        Intent upsellingIntent = AccountInfoActivity.getLaunchIntent(context, accountId, true);
        // The content intent and the button share a request code and target. Distinct actions per
        // account make them differ, so FLAG_CANCEL_CURRENT on one does not cancel the other.
        upsellingIntent.setAction(distinctAction + ":" + accountId.getValue());
        // FLAG_CANCEL_CURRENT replaces any earlier intent of this account, so the newest extras apply.
        // FLAG_IMMUTABLE satisfies newer Android's required mutability flag.
        return PendingIntent.getActivity(context,
                UPSELLING_PENDING_INTENT_ID,
                upsellingIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createDismissPendingIntent(AccountId accountId) {
        Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
        cancelIntent.setAction("com.meltarix.portal.android.onlinestorage.CANCEL_ACTION");
        // Per-account data keeps another account's FLAG_CANCEL_CURRENT from cancelling this intent.
        cancelIntent.setData(Uri.fromParts("account", accountId.getValue(), null));
        // Extras are not part of PendingIntent matching, so account and key travel here for the
        // receiver while the data above does the matching.
        cancelIntent.putExtra("NOTIFICATION_ACCOUNT_ID", accountId);
        cancelIntent.putExtra("NOTIFICATION_KEY", UPSELLING_NOTIFICATION_ID);
        return PendingIntent.getBroadcast(context,
                CANCEL_PENDING_INTENT_ID,
                cancelIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancelNotifications(AccountId accountId) {
        // Same tag and id as notify, so only this account's upselling notification is removed and
        // other accounts keep theirs.
        notificationManagerProxy.cancel(accountId.getValue(), UPSELLING_NOTIFICATION_ID);
    }
}
