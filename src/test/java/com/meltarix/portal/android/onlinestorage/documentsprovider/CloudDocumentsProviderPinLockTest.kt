package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.ComponentName
import android.content.pm.PackageManager
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * While a PIN lock guards the app, other apps must not reach the cloud files through the system's
 * file picker: the file module the app hosts switches the documents provider off and on again.
 */
@RunWith(RobolectricTestRunner::class)
class CloudDocumentsProviderPinLockTest {

    private val app = RuntimeEnvironment.getApplication()
    private val provider = ComponentName(app, CloudDocumentsProvider::class.java)

    @Test
    fun aPinLockTakesTheCloudOutOfTheFilePickerUntilItIsRemoved() {
        val fileModule = Robolectric.buildService(CloudMessagingService::class.java).create().get().modulesManager.fileModule

        fileModule.onPinLockingConfigured(true)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(provider))

        fileModule.onPinLockingConfigured(false)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(provider))
    }
}
