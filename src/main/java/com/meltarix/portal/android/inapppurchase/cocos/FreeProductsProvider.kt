/*
 * Returns Play Store details for free products by id from a fixed map, but only when the entry's
 * title and description are both non-blank.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

class FreeProductsProvider(private val freeProducts: Map<String, PlayStoreDetail>) {

    fun getFreeProductForId(productId: String): PlayStoreDetail? {
        return if (isValid(productId)) {
            freeProducts[productId]
        } else {
            null
        }
    }

    /**
     * Ids missing from the map yield false through the elvis operator.
     */
    private fun isValid(productId: String) = freeProducts[productId]?.let {
        it.title.isNotBlank() && it.description.isNotBlank()
    } ?: false
}
