package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Intent

/**
 * The push messaging of a module.
 */
interface Push {
    /**
     * The push type the module handles.
     */
    val supportedFCMType: String

    /**
     * Registers the device's push token with the module's services.
     */
    fun registerPush(token: String)

    fun handlePushMessage(intent: Intent)

    /**
     * @return whether the module needs push messaging at the moment
     */
    fun isFCMRequired(): Boolean
}
