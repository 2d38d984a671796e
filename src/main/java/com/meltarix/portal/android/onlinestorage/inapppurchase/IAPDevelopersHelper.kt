package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

/**
 * Helper class used by developers to have a quick look on all product ids from one provider.
 */
class IAPDevelopersHelper(private val context: Context) {

    /**
     * Returns a list of product ids for the current app package. Can be compared with
     * android.billingclient.api.SkuDetails.getSku() of acquired android.billingclient.api.SkuDetails
     * from Google Play.
     */
    val navDrawerProductIds: List<String>
        get() = when (context.packageName) {
            "de.gmx.mobile.android.mail" -> listOf(
                "mammi.138602.account1",
                "mammi.138602.account2",
                "mammi.138602.account3",
                "mammi.138630.account1",
                "mammi.138630.account2",
                "mammi.138630.account3",
                "mammi.138604.account1",
                "mammi.138604.account2",
                "mammi.138604.account3"
            )
            "com.mail.mobile.android.mail" -> listOf(
                "mammi.138691.account",
                "mammi.138691.account2",
                "mammi.138691.account3",
                "mammi.138693.account1",
                "mammi.138693.account2",
                "mammi.138693.account3",
                "mammi.138695.account1",
                "mammi.138695.account2",
                "mammi.138695.account3"
            )
            "com.meltarix.portal.android.onlinestorage.webde" -> listOf(
                "mammi.138608.os1",
                "mammi.138608.os2",
                "mammi.138608.os3",
                "mammi.138632.os1",
                "mammi.138632.os2",
                "mammi.138632.os3",
                "mammi.138606.os1",
                "mammi.138606.os2",
                "mammi.138606.os3"
            )
            "de.web.mobile.android.mail" -> listOf(
                "mammi.138608.account1",
                "mammi.138608.account2",
                "mammi.138608.account3",
                "mammi.138632.account1",
                "mammi.138632.account2",
                "mammi.138632.account3",
                "mammi.138606.account1",
                "mammi.138606.account2",
                "mammi.138606.account3"
            )
            "com.meltarix.portal.android.onlinestorage.mailcom" -> listOf(
                "mammi.138691.cloud1",
                "mammi.138691.cloud2",
                "mammi.138691.cloud3",
                "mammi.138693.cloud1",
                "mammi.138693.cloud2",
                "mammi.138693.cloud3",
                "mammi.138695.cloud1",
                "mammi.138695.cloud2",
                "mammi.138695.cloud3"
            )
            "com.meltarix.portal.android.onlinestorage.gmx" -> listOf(
                "mammi.138602.cloud1",
                "mammi.138602.cloud2",
                "mammi.138602.cloud3",
                "mammi.138630.cloud1",
                "mammi.138630.cloud2",
                "mammi.138630.cloud3",
                "mammi.138604.cloud1",
                "mammi.138604.cloud2",
                "mammi.138604.cloud3"
            )
            else -> listOf()
        }
}
