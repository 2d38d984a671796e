/*
 * Supplies the Cocos configuration for the FAQ lookup. It builds the request context through
 * ModuleCocosContextProvider from the accounts, package info and app settings, and reads the
 * lookup URL and FAQ bundle id from string resources.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

internal class FaqCocosSetup(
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
), CocosConfiguration {

    /**
     * The context comes from the parent's pre-filled builder, so account and package data set up
     * in the parent constructor end up in it.
     */
    override fun getCocosContext(): CocosContext = preFilledBuilder.build()

    override fun getCocosEndpointUrl() = context.getString(R.string.cloud_generic_cocos_lookup_url)

    override fun getCocosBundleId() = context.getString(R.string.cloud_faq_cocos_bundleid)
}
