/*
 * Sealed choice between Play Billing ProductDetails and stored ProductEntity lists as the source
 * of product details, so callers can branch exhaustively with when.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

import com.android.billingclient.api.ProductDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

sealed interface Products {
    @JvmInline
    value class PlayStore(val details: List<ProductDetails>) : Products

    @JvmInline
    value class Cocos(val details: List<ProductEntity>) : Products
}
