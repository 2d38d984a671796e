/*
 * Posts and cancels tray notifications, tagging each with the selected account id so that the same
 * numeric id can be used once per account. Posting checks the permission helper, creates the
 * registry's temporary channel group and channel through the channel manager, builds the
 * notification with the factory, and then notifies. Cancelling must use the same tag. If the
 * selected account changes between posting and cancelling, the cancel uses a different tag and
 * does not reach the earlier notification.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.Notifier
import com.meltarix.portal.apps.android.core.notifications.model.NotificationId
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry
import com.meltarix.portal.apps.android.core.notifications.util.canPostNotifications

/**
 * Notifier which uses notification channels and channel groups.
 * tag: the selected account id is used so that notifications are filterable by account.
 */
@ExcludeFromJacocoGeneratedReport
@ExperimentalNotificationApi
class NotificationTrayNotifier(
    private val context: Context,
    private val factory: NotificationFactory,
    private val channelManager: NotificationTrayChannelManager,
    private val accountManager: OnlineStorageAccountManager,
) : Notifier {

    override fun postSampleNotification() {
        context.also { context ->
            val manager = NotificationManagerCompat.from(context)
            // When the helper reports that posting is not possible, this returns before any
            // channel or group is created.
            if (!manager.canPostNotifications(context = context)) return

            NotificationRegistry.Notification.Temp.also { notification ->
                channelManager.createChannelGroupFrom(entry = notification.channel.group)
                // The group is created before the channel that refers to it. A null group is
                // ignored by the channel manager.
                channelManager.createChannelFrom(entry = notification.channel)

                factory.genericNotification(
                    context = context,
                    channelId = notification.channel.id,
                    notificationGroupId = notification.group?.id,
                    title = StringValue.of(value = "Test Notification"),
                    content = StringValue.of(value = "Test Description"),
                ).also { sampleNotification ->

                    manager.safeNotify(
                        tag = getTag(),
                        id = notification.id.value,
                        notification = sampleNotification,
                    )
                }
            }
        }
    }

    override fun cancelNotification(id: NotificationId) {
        // With no selected account the tag is null, which matches only notifications that were
        // posted with a null tag.
        NotificationManagerCompat.from(context).cancel(getTag(), id.value)
    }

    /**
     * Read again on every call, so post and cancel each use whichever account is selected at that
     * moment.
     */
    private fun getTag() = accountManager.selectedAccountId?.value

    /**
     * The lint warning is suppressed because the only caller runs this after the
     * canPostNotifications check has passed.
     */
    @SuppressLint("MissingPermission")
    private fun NotificationManagerCompat.safeNotify(
        tag: String?,
        id: Int,
        notification: Notification,
    ) = notify(tag, id, notification)
}
