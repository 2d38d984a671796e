/*
 * Supplies what a Cocos lookup needs for in-app purchases. The context comes from the builder that
 * ModuleCocosContextProvider prepares from the accounts, package information and app settings,
 * while the endpoint URL and bundle id are read from string resources.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * The device class string from resources is the superclass's first argument.
 */
class IapCocosConfiguration(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences
) : ModuleCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInformation.packageInfo,
    packageInformation,
    appSettingsPreferences
),
    CocosConfiguration {

    /**
     * Calls build on the superclass's preFilledBuilder on every request instead of caching a
     * result.
     */
    override fun getCocosContext(): CocosContext = preFilledBuilder.build()

    override fun getCocosEndpointUrl(): String = context.getString(R.string.cloud_generic_cocos_lookup_url)

    override fun getCocosBundleId(): String = context.getString(R.string.cloud_iap_cocos_bundle_id)
}
