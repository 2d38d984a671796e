package com.meltarix.portal.android.inapppurchase.cocos

/**
 * Downloads the IAP product configuration and stores it in the local products database.
 */
interface IapConfigurationDownloader {
    suspend fun download()
}
