package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import javax.inject.Inject

/**
 * Asks the Play Store about subscriptions: their details, and which of them the user already owns.
 */
internal class PlayStoreDataFetcher @Inject constructor(private val billingClientProvider: BillingClientProvider) {

    /**
     * @throws PlayStoreDataException when the store can't be reached or refuses a query
     */
    @Throws(PlayStoreDataException::class)
    suspend fun fetchPlayStoreData(productIds: List<String>): PlayStoreData {
        val billingClient = billingClientProvider.provideBillingClient()
        try {
            val connection = billingClient.connect()
            if (connection.responseCode != BillingResponseCode.OK) {
                throw PlayStoreDataException("Billing connection failed: ${connection.debugMessage} (code ${connection.responseCode})")
            }
            return PlayStoreData(
                productDetails = queryDetails(billingClient, productIds),
                purchasedProductIds = queryPurchasedProductIds(billingClient),
            )
        } finally {
            billingClient.endConnection()
        }
    }

    private suspend fun queryDetails(billingClient: BillingClient, productIds: List<String>) =
        if (productIds.isEmpty()) {
            emptyList()
        } else {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                )
                .build()
            val result = billingClient.queryProductDetails(params)
            if (result.billingResult.responseCode != BillingResponseCode.OK) {
                throw PlayStoreDataException("Product details query failed (code ${result.billingResult.responseCode})")
            }
            result.productDetailsList.orEmpty()
        }

    private suspend fun queryPurchasedProductIds(billingClient: BillingClient): List<String> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val result = billingClient.queryPurchasesAsync(params)
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            throw PlayStoreDataException("Purchases query failed (code ${result.billingResult.responseCode})")
        }
        return result.purchasesList
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.products }
            .distinct()
    }
}
