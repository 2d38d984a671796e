package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import javax.inject.Inject

/**
 * The file module's in-app purchase set-up: its products are looked up with the cloud's config
 * service context, built from the accounts connected when the look-up is made.
 */
class CloudIapConfigProvider @Inject constructor(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
) {

    fun generateIapConfig(): IAPConfig = object : IAPConfig {
        override fun getCocosConfig(): CocosConfiguration = IapCocosConfiguration(
            context,
            onlineStorageAccountManager.listOfAccounts.toTypedArray(),
            packageInformation,
            appSettingsPreferences
        )
    }
}
