/*
 * Holds the store's product details together with the IDs of products already purchased.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.ProductDetails

data class PlayStoreData(
    val productDetails: List<ProductDetails>,
    val purchasedProductIds: List<String>,
)
