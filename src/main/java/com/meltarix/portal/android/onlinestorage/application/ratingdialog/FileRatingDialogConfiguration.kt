/*
 * Supplies the Cocos configuration for the rating dialog. It reuses the inherited pre-filled
 * builder, adds a "ratingDialog" general property and builds the context, and it reads the
 * endpoint URL and bundle id from string resources. The device class passed to the parent comes
 * from a string resource and packageInfo comes from packageInformation, so when that packageInfo
 * is null the app brand stays UNKNOWN.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.application.cocos.FileCocosConfigProvider
import com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation
import com.meltarix.portal.android.rating.backend.RatingDialogPropertiesProvider
import com.meltarix.portal.android.rating.backend.RatingDialogStorage

/**
 * Holds all the data we want to send to cocos.
 */
class FileRatingDialogConfiguration(private val context: Context,
                                    accounts: Array<SimpleHostAccount>,
                                    packageInformation: PackageInformation,
                                    private val appStats: AppStats)
    : FileCocosConfigProvider(context.resources.getString(R.string.device_class),
        accounts, packageInformation.packageInfo, packageInformation), CocosConfiguration {

    /**
     * Each call builds a new context, so the rating properties reflect the stored dialog state and
     * the app start count at the time of the call.
     */
    override fun getCocosContext(): CocosContext {
        val builder = getPreFilledBuilder()
        builder.putGeneralProperty("ratingDialog", RatingDialogPropertiesProvider(RatingDialogStorage(context),
            appStats.getAppStartCount()).createRatingDialogProperties())
        return builder.build()
    }

    override fun getCocosEndpointUrl(): String {
        return context.getString(R.string.generic_cocos_lookup_url)
    }

    override fun getCocosBundleId(): String {
        return context.getString(R.string.host_rating_dialog_cocos_bundle_id)
    }
}
