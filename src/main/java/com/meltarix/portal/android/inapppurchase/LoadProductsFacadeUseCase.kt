/*
 * Builds the FacadeData for an entry point in one of two ways, starting each time from the entry
 * point's product list in the local database. The online path sends those products' Play Store ids
 * and the account to the facade repository, then queries Play Billing for every offer SKU in its
 * reply and pairs the reply with the returned details. The fallback path skips the network
 * entirely: it parses the supplied JSON and pairs it with the local products. Both paths throw
 * EmptyLocalDBList when the repository yields no entry or no product list.
 */
package com.meltarix.portal.android.inapppurchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.EmptyLocalDBList
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * A use case class responsible for loading products and store information from the server
 * for an entry point and an account.
 */
class LoadProductsFacadeUseCase(
    private val billingApi: BillingApi,
    private val productsRepo: ProductsRepo,
    private val iapFacadeRepo: IAPFacadeRepository,
    private val fallbackManager: FallbackManager,
) {
    /**
     * The local lookup runs first, so a missing entry fails before any facade or billing call is
     * made; IllegalStateException comes from getProductDetails.
     */
    @Throws(FacadeException::class, IllegalStateException::class)
    internal suspend operator fun invoke(entryPointName: String, accountUuid: String): FacadeData {
        val cocosProducts = getCocosProductList(entryPointName)
        // Only each local product's playStoreProductId is sent, together with the account uuid.
        val iapProducts = iapFacadeRepo.getContentV3(
            entryPointName,
            cocosProducts.map { it.playStoreProductId },
            accountUuid
        )
        // The SKUs come from the facade reply, not from the local list, so they may differ from
        // the ids sent above.
        val productDetails = getProductDetails(iapProducts.listAllOffersSkus())
        return iapProducts.asFacadeData(Products.PlayStore(productDetails))
    }

    /**
     * Unlike invoke, the products are wrapped as Products.Cocos rather than as Play Store details,
     * since no billing query is made.
     */
    @Throws(JsonMappingException::class, EmptyLocalDBList::class)
    suspend fun getFallbackContent(entryPointName: String, fallbackJson: String): FacadeData {
        val cocosProducts = getCocosProductList(entryPointName)
        return fallbackManager.readFallbackJson(fallbackJson)
            .asFacadeData(Products.Cocos(cocosProducts))
    }

    /**
     * Get the products of the entry point from the database
     */
    @Throws(EmptyLocalDBList::class)
    private suspend fun getCocosProductList(entryPointName: String) = productsRepo
        .getProductDetailsForEntryPoint(entryPointName)
        ?.productList?.map { it.productEntity }
        ?: throw EmptyLocalDBList()

    /**
     * Retrieve product details from google for the given productIds
     */
    @ExcludeFromJacocoGeneratedReport
    private suspend fun getProductDetails(
        allOffersSkus: List<String>
    ): List<ProductDetails> {
        if (allOffersSkus.isEmpty()) {

            // when there is no item to be bought, there is no query to the billingAPI for
            // details and an empty list is returned.
            return emptyList()

        }

        // The billing connection is opened only for this one query and closed again right after
        // it.
        billingApi.startConnection()
        val queryProductDetailsResult = billingApi.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    allOffersSkus.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                )
                .build()
        )

        billingApi.endConnection()

        // A null list means the query failed and raises IllegalStateException, while an empty but
        // non-null list is returned as is.
        return queryProductDetailsResult.productDetailsList
            ?: throw IllegalStateException("An error occurred while trying to query product details")
    }
}
