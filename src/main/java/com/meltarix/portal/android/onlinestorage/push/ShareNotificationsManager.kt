package com.meltarix.portal.android.onlinestorage.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.Analytics

/**
 * The notifications about files that others put into the user's shared folders, on their own
 * channel.
 */
class ShareNotificationsManager(
    private val context: Context,
    @Suppress("unused") private val analytics: Analytics,
    private val notificationManagerProxy: NotificationManagerProxy
) {

    fun createChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.cloud_share_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.cloud_share_notification_channel_description)
        notificationManagerProxy.createNotificationChannel(channel)
    }

    /**
     * Tells that [count] files were added to the shared folder [folderName]; one notification per
     * folder, a newer one replaces the older.
     */
    fun showFilesAddedNotification(accountTag: String, folderResourceId: String, folderName: String, count: Int) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.cloud_ic_notification_icon)
            .setColor(context.resources.getColor(R.color.cloud_default_notification_color, context.theme))
            .setContentTitle(context.getString(R.string.cloud_share_notification_files_added_title, folderName))
            .setContentText(context.resources.getQuantityString(R.plurals.cloud_share_notification_files_added_text, count, count))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launchIntent ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, folderResourceId.hashCode(), launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        notificationManagerProxy.notify(accountTag, notificationIdOf(folderResourceId), builder.build())
    }

    private fun notificationIdOf(folderResourceId: String): Int = NOTIFICATION_ID_BASE + (folderResourceId.hashCode() and 0xFFFFF)

    private companion object {
        const val CHANNEL_ID = "CloudSharesChannelId"
        const val NOTIFICATION_ID_BASE = 3_000_000
    }
}
