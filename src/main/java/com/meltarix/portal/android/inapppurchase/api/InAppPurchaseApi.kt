package com.meltarix.portal.android.inapppurchase.api

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import javax.inject.Inject
import timber.log.Timber

/**
 * What the host asks the IAP library: whether an entry point has anything to sell, and (for
 * developers) the raw facade content of an entry point.
 */
@IAPScope
class InAppPurchaseApi @Inject internal constructor(
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val database: ProductsDatabase,
    private val facadeRepository: IAPFacadeRepository,
    private val version: EntryPointVersionProvider,
) {

    /**
     * True when the stored configuration offers products for [entryPoint] and the Play Store sells
     * at least one of their subscriptions that the user does not own yet. Products without a Play
     * Store id are free and need no store. Without a store connection nothing can be sold, so the
     * answer is false.
     */
    suspend fun isEntryPointAvailable(entryPoint: String): Boolean {
        val products = database.productsDao().getProductsForEntryPoint(entryPoint)?.productList.orEmpty()
        if (products.isEmpty()) {
            return false
        }
        val skus = products.map { it.productEntity.playStoreProductId }.filter { it.isNotEmpty() }.distinct()
        if (skus.isEmpty()) {
            return true
        }
        val playStoreData = try {
            playStoreDataFetcher.fetchPlayStoreData(skus)
        } catch (e: PlayStoreDataException) {
            Timber.w(e, "Play Store data unavailable for entry point %s", entryPoint)
            return false
        }
        return playStoreData.productDetails.any { it.productId !in playStoreData.purchasedProductIds }
    }

    /**
     * Loads the facade content of [entryPoint] for [accountId], as the paywall would.
     */
    suspend fun getFacadeContentV3(entryPoint: String, skus: List<String>, accountId: String): ContentBase {
        val content = facadeRepository.getContentV3(entryPoint, skus, accountId)
        Timber.d("Facade content of %s: %s", version.withVersion(entryPoint), content)
        return content
    }
}
