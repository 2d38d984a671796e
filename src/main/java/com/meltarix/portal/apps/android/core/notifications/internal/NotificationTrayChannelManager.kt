/*
 * Turns registry entries into platform notification channels and channel groups, resolving their
 * localizable names and descriptions through the injected context. Each create call first hands
 * the resolved text, and for channels also the importance and sound flag, to the validator, which
 * only logs warnings and never stops creation. A channel's group id is read from its entry's
 * group, and the notifier creates that group before the channel. Deletions pass the key's string
 * value straight to NotificationManagerCompat.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

import android.content.Context

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.model.NotificationKey
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry

/**
 * [NotificationChannelManager] implementation for notification channel and channel groups management.
 */
@ExcludeFromJacocoGeneratedReport
@ExperimentalNotificationApi
class NotificationTrayChannelManager(
    private val context: Context,
    private val validator: NotificationChannelValidator,
) : NotificationChannelManager {

    override fun createChannelGroupFrom(entry: NotificationRegistry.ChannelGroup?) {
        // A channel without a group passes null here, so the call becomes a no-op instead of a
        // special case at the caller.
        if (entry == null) return

        // Names are resolved before validation because the validator measures the final string, so
        // a 45-character resolved name logs a warning against the 40-character limit.
        val name = entry.name.resolve(context = context)
        val description = entry.description?.resolve(context = context)

        validator.verifyName(name = name)
        validator.verifyDescription(description = description)

        val effectiveGroup = NotificationChannelGroupCompat.Builder(/* groupId = */ entry.id.value)
            .setName(/* name = */ name)
            .setDescription(/* description = */ description)
            .build()

        NotificationManagerCompat.from(context).createNotificationChannelGroup(effectiveGroup)
    }

    override fun createChannelFrom(entry: NotificationRegistry.Channel) {
        val name = entry.name.resolve(context = context)
        val description = entry.description?.resolve(context = context)

        validator.verifyName(name = name)
        validator.verifyDescription(description = description)
        // An importance at or above IMPORTANCE_DEFAULT with enableSound false only logs a warning;
        // the channel is still created, and it is silent.
        validator.verifySound(importance = entry.importance, enableSound = entry.enableSound)

        val effectiveChannel: NotificationChannelCompat = NotificationChannelCompat
            .Builder(/* id = */ entry.id.value, /* importance = */ entry.importance.value)
            .setName(/* name = */ name)
            .setDescription(/* description = */ description)
            .setGroup(/* groupId = */ entry.group?.id?.value)
            .setShowBadge(/* showBadge = */ entry.enableBadge)
            .apply {
                // The builder keeps the default sound unless it is told otherwise, so it is
                // cleared only when sound is disabled; passing null for both the sound and the
                // audio attributes gives a channel with no sound.
                if (!entry.enableSound) {
                    setSound(null, null)
                }
            }
            .setVibrationEnabled(/* enableVibration = */ entry.enableVibration)
            .setLightsEnabled(/* enableLights = */ entry.enableLights)
            .build()

        NotificationManagerCompat.from(context).createNotificationChannel(effectiveChannel)
    }

    override fun deleteChannelGroupBy(id: NotificationKey) {
        // On the platform, deleting a group also deletes the channels inside it.
        NotificationManagerCompat.from(context).deleteNotificationChannelGroup(id.value)
    }

    override fun deleteChannelBy(id: NotificationKey) {
        NotificationManagerCompat.from(context).deleteNotificationChannel(id.value)
    }
}
