package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import timber.log.Timber;

/**
 * Posts and removes the module's notifications. Posting never throws: a notification that the
 * system refuses (no permission, a dead channel) is logged and dropped.
 */
public class NotificationManagerProxy {

    /** The channels of this module all have ids that start with this prefix. */
    private static final String CLOUD_CHANNEL_PREFIX = "Cloud";

    private final Context context;

    public NotificationManagerProxy(final Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void notify(final int id, final Notification notification) {
        notify(null, id, notification);
    }

    public void notify(final String tag, final int id, final Notification notification) {
        try {
            NotificationManagerCompat.from(context).notify(tag, id, notification);
        } catch (SecurityException | IllegalArgumentException e) {
            Timber.w(e, "Notification %d could not be shown", id);
        }
    }

    public void cancel(final int id) {
        cancel(null, id);
    }

    public void cancel(final String tag, final int id) {
        NotificationManagerCompat.from(context).cancel(tag, id);
    }

    public void createNotificationChannel(final NotificationChannel channel) {
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Removes every notification shown on one of this module's channels.
     */
    public void cancelAllCloudNotifications() {
        final NotificationManager notificationManager = getNotificationManager();
        for (final StatusBarNotification shown : notificationManager.getActiveNotifications()) {
            final String channelId = shown.getNotification().getChannelId();
            if (channelId != null && channelId.startsWith(CLOUD_CHANNEL_PREFIX)) {
                notificationManager.cancel(shown.getTag(), shown.getId());
            }
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
