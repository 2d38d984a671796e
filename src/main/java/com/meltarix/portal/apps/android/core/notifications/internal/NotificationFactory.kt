package com.meltarix.portal.apps.android.core.notifications.internal

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.model.NotificationKey
import com.meltarix.portal.apps.android.core.notifications.model.NotificationPriority

/**
 * Factory of notification builders.
 *
 * @see Notification
 * @see NotificationCompat.Builder
 * @see NotificationCompat.Style
 */
@ExcludeFromJacocoGeneratedReport
@ExperimentalNotificationApi
class NotificationFactory {

    /**
     * Builds a generic [Notification] object.
     *
     * @param context The app's context for resources access.
     * @param channelId The channel id.
     * @param notificationGroupId The group id.
     * @param title The notification's title.
     * @param content The notification's content body.
     * @return The new [Notification] instance.
     */
    fun genericNotification(
        context: Context,
        channelId: NotificationKey,
        notificationGroupId: NotificationKey?,
        title: StringValue,
        content: StringValue,
    ): Notification {
        // Priority only takes effect below Android 8.0. From then on, the channel importance
        // decides.
        return createNotification(context, channelId, NotificationPriority.Low) {
            setSmallIcon(R.drawable.cloud_ic_notification_icon)
            setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            // A null group id leaves the notification ungrouped.
            setGroup(notificationGroupId?.value)
            setContentTitle(title.resolve(context = context))
            setContentText(content.resolve(context = context))
            // Ongoing with auto-cancel off keeps the notification shown until it is cancelled in
            // code. Tapping it does not remove it.
            setOngoing(true)
            setAutoCancel(false)
        }
    }

    private fun createNotification(
        context: Context,
        channelId: NotificationKey,
        priority: NotificationPriority,
        block: NotificationCompat.Builder.() -> Unit,
    ): Notification {
        // Color and priority are set before block runs, so block can override either.
        val builder = NotificationCompat.Builder(
            context,
            channelId.value,
        )
            .setColor(ContextCompat.getColor(context, R.color.cloud_default_notification_color))
            .setPriority(priority.value)
        builder.run(block)
        return builder.build()
    }
}
