/*
 * Declares a fixed set of notifications, notification groups, channels and channel groups as
 * sealed classes whose members are data objects. Each Notification points at a Channel and,
 * optionally, a NotificationGroup, and a Channel may point at a ChannelGroup. Keys are written
 * without the prefix, for example "OTHER", because NotificationKey.value adds the shared cloud
 * prefix on every read. toNotificationKey rejects any key that already carries that prefix. A
 * Channel carries an importance level and separate flags for badge, sound, vibration and lights.
 */
package com.meltarix.portal.apps.android.core.notifications.model

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.model.NotificationId.Companion.notificationId
import com.meltarix.portal.apps.android.core.notifications.model.NotificationKey.Companion.notificationKey

@ExcludeFromJacocoGeneratedReport
@ExperimentalNotificationApi
interface NotificationRegistry {

    /**
     * Ids are plain Int values, and each subtype supplies its own fixed id, group and channel.
     */
    @ExcludeFromJacocoGeneratedReport
    @ExperimentalNotificationApi
    sealed class Notification(
        val id: NotificationId,
        val group: NotificationGroup?,
        val channel: Channel,
    ) {
        data object AppSettingsCocos : Notification(
            id = 10100.notificationId,
            group = NotificationGroup.Other,
            channel = Channel.Other,
        )

        data object IapUserId : Notification(
            id = 10101.notificationId,
            group = NotificationGroup.Other,
            channel = Channel.Other,
        )

        /**
         * Uses id 0 and has no group, unlike the two entries above.
         */
        data object Temp : Notification(
            id = 0.notificationId,
            group = null,
            channel = Channel.Other,
        )
    }

    @ExcludeFromJacocoGeneratedReport
    @ExperimentalNotificationApi
    sealed class NotificationGroup(
        val id: NotificationKey,
    ) {
        /**
         * Uses the same raw key "OTHER" as Channel.Other, but the two are separate types.
         */
        data object Other : NotificationGroup(
            id = "OTHER".notificationKey,
        )
    }

    @ExcludeFromJacocoGeneratedReport
    @ExperimentalNotificationApi
    sealed class Channel(
        val id: NotificationKey,
        val group: ChannelGroup?,
        val name: StringValue,
        val description: StringValue?,
        val importance: NotificationImportance,
        val enableBadge: Boolean,
        val enableSound: Boolean,
        val enableVibration: Boolean,
        val enableLights: Boolean,
    ) {
        /**
         * Has Low importance with badge, sound, vibration and lights all off, and has no
         * description or channel group.
         */
        data object Other : Channel(
            id = "OTHER".notificationKey,
            group = null,
            name = StringValue.of(R.string.cloud_notification_channel_title_other),
            description = null,
            importance = NotificationImportance.Low,
            enableBadge = false,
            enableSound = false,
            enableVibration = false,
            enableLights = false,
        )
    }

    @ExcludeFromJacocoGeneratedReport
    @ExperimentalNotificationApi
    sealed class ChannelGroup(
        val id: NotificationKey,
        val name: StringValue,
        val description: StringValue?,
    ) {
        /**
         * Its name and description are literal strings, not string resources as in Channel.Other.
         */
        data object Temp : ChannelGroup(
            id = "TEMP_CHANNEL_GROUP".notificationKey,
            name = StringValue.of("Test Group"),
            description = StringValue.of("Test Description"),
        )
    }
}
