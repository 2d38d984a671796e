/*
 * Exposes, from an in-app purchase graph, the configuration downloader, the quota refresher and
 * the API as provision methods for callers outside it.
 */
package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher

interface IAPModuleComponent {
    fun iapConfigurationDownloader(): IapConfigurationDownloader
    fun quotaRefresher(): QuotaRefresher
    fun provideApi(): InAppPurchaseApi
}
