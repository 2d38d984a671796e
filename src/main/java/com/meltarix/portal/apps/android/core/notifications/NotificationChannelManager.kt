package com.meltarix.portal.apps.android.core.notifications

import com.meltarix.portal.apps.android.core.notifications.model.NotificationKey
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry

/**
 * Contract enables channel and group management through the [NotificationRegistry] entries.
 */
@ExperimentalNotificationApi
interface NotificationChannelManager {

    /**
     * Creates a notification channel group from <code>channelGroup</code> entry.
     *
     * @param entry The channel group information, nothing is created when it is null.
     */
    fun createChannelGroupFrom(entry: NotificationRegistry.ChannelGroup?)

    /**
     * Creates a notification channel from <code>channel</code> entry.
     *
     * @param entry The channel information.
     */
    fun createChannelFrom(entry: NotificationRegistry.Channel)

    /**
     * Deletes a notification channel group by its <code>id</code>.
     *
     * @param id The group id.
     */
    fun deleteChannelGroupBy(id: NotificationKey)

    /**
     * Deletes a notification channel by its <code>id</code>.
     *
     * @param id The channel id.
     */
    fun deleteChannelBy(id: NotificationKey)
}
