/*
 * Wraps the Play Billing client behind suspend calls and a flow of purchase updates, so callers
 * can query subscription products, connect, launch a purchase and disconnect. The single-product
 * overload builds a one-item request of type SUBS for the given ID, delegates to the params-based
 * query and returns only the details list, which stays null when the result carries none.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

import kotlinx.coroutines.flow.Flow

interface BillingApi {

    /**
     * Each purchase update reported by the store's listener arrives here as one PurchaseResult.
     */
    val purchaseResults: Flow<PurchaseResult>

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult

    /**
     * The details of one subscription, or null when the store returned none.
     */
    suspend fun queryProductDetails(productId: String): List<ProductDetails>? = queryProductDetails(
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
    ).productDetailsList

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    suspend fun startConnection(): BillingResult

    fun endConnection()

    /**
     * Pairs the store's result code with the purchases it reported; the list is nullable because
     * the store callback may pass none.
     */
    data class PurchaseResult(
        val billingResult: BillingResult,
        val purchaseList: List<Purchase>?
    )
}
