/*
 * Supplies the Cocos configuration and context for loading the rating dialog. The superclass is
 * built from the cloud device class string, the given accounts, package data and a new
 * AppSettingsPreferences. The CocosConfiguration methods read the lookup URL, the bundle id, the
 * WebView user agent and the HeaderProvider app header. getCocosContext adds the rating dialog
 * properties to the superclass's pre-filled builder before building.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog

import android.content.Context
import android.webkit.WebSettings
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.application.cocos.HostCocosContextProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import com.meltarix.portal.android.rating.backend.RatingDialogPropertiesProvider
import com.meltarix.portal.android.rating.backend.RatingDialogStorage

/**
 * The setup for the RatingDialog setup with cocos
 */
class RatingDialogCocosSetup(
    private val context: Context,
    accounts: Array<SimpleHostAccount>,
    packageInformation: PackageInformation,
    private val appStats: AppStats
) : HostCocosContextProvider(
    context.resources.getString(R.string.cloud_device_class),
    accounts,
    packageInformation.packageInfo,
    AppSettingsPreferences(context, PreferencesToRxJavaConverter(), BucketProvider()),
    packageInformation
), CocosConfiguration {

    /**
     * The properties come from the values kept in RatingDialogStorage and the current app start
     * count from AppStats. They are put as the general property "ratingDialog" before build(), so
     * the returned context carries them alongside whatever the superclass pre-filled.
     */
    override fun getCocosContext(): CocosContext {
        val cocosContextBuilder = preFilledBuilder
        cocosContextBuilder.putGeneralProperty(
            "ratingDialog",
            RatingDialogPropertiesProvider(
                RatingDialogStorage(this.context), appStats.getAppStartCount()
            ).createRatingDialogProperties()
        )
        return cocosContextBuilder.build()
    }

    /**
     * The lookup URL and bundle id are read from string resources on each call.
     */
    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.cloud_generic_cocos_lookup_url)
    }

    override fun getCocosBundleId(): String {
        return context.getString(R.string.host_rating_dialog_cocos_bundle_id)
    }

    /**
     * Returns this device's default WebView user agent string.
     */
    override fun getDefaultUserAgent(): String {
        return WebSettings.getDefaultUserAgent(context)
    }

    override fun getXUiAppHeader(): String {
        return HeaderProvider(context).xuiAppHeader
    }
}
