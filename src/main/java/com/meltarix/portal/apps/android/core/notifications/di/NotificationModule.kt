package com.meltarix.portal.apps.android.core.notifications.di

import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.Notifier
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayChannelManager
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationTrayNotifier

import dagger.Binds
import dagger.Module

/**
 * Dagger module that exposes at build time the implementation of [NotificationChannelManager] & [Notifier]
 */
@OptIn(ExperimentalNotificationApi::class)
@Module
interface NotificationModule {

    /**
     * Build time binding for [NotificationChannelManager] interface.
     */
    @Binds
    fun bindNotificationChannelManager(
        impl: NotificationTrayChannelManager,
    ): NotificationChannelManager

    /**
     * Build time binding for [Notifier] interface.
     */
    @Binds
    fun bindNotifier(
        impl: NotificationTrayNotifier,
    ): Notifier
}
