package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore

/**
 * Switches the documents provider on and off: while a PIN lock is set, other apps must not reach
 * the cloud files through the file picker.
 */
class CloudDocumentsProviderEnabler(
    private val context: Context,
    private val pinlockStore: PinlockStore
) {

    fun setEnabled(enabled: Boolean) {
        val state = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, CloudDocumentsProvider::class.java),
            state,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Puts the provider in the state the PIN lock setting asks for.
     */
    fun ensureEnabledState() {
        setEnabled(!pinlockStore.isLockActivated())
    }
}
