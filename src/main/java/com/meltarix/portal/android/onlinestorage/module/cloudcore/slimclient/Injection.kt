package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

/**
 * Holds the slim client's shared [SmartDriveProvider].
 */
object Injection {

    @get:JvmName("smartDriveProviderInstance")
    val smartDriveProvider: SmartDriveProvider = SmartDriveProvider()

    @JvmStatic
    fun getSmartDriveProvider(): SmartDriveProvider = smartDriveProvider
}
