package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import org.greenrobot.eventbus.EventBus

/**
 * Posts the module's notifications (transfer progress, finished operations) on the default
 * EventBus.
 */
class EventBusNotifications {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
