package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.toPlayStoreDetail
import javax.inject.Inject

/**
 * Checks the downloaded configuration against what the Play Store sells.
 */
internal class ConfigValidator @Inject constructor(private val freeProductProvider: FreeProductsProvider) {

    /**
     * Keeps the products that can be shown: free products the host supplied, and products one of
     * whose Play Store ids the store knows and the user does not own yet (the first such id is
     * used). The result is keyed by the product's configuration id.
     *
     * @throws NoAvailableProductIdException when no product is left
     */
    @Throws(NoAvailableProductIdException::class)
    fun filterOutAndValidateProducts(
        cocosProducts: List<CocosProduct>,
        playStoreData: PlayStoreData
    ): Map<String, ProductUnion> {
        val result = LinkedHashMap<String, ProductUnion>()
        cocosProducts.forEach { product ->
            val freeProduct = freeProductProvider.getFreeProductForId(product.id)
            if (freeProduct != null) {
                result[product.id] = ProductUnion(product, freeProduct)
                return@forEach
            }
            val details = product.productIds
                .filterNot { it in playStoreData.purchasedProductIds }
                .firstNotNullOfOrNull { sku -> playStoreData.productDetails.find { it.productId == sku } }
                ?.toPlayStoreDetail()
            if (details != null) {
                result[product.id] = ProductUnion(product, details)
            }
        }
        if (result.isEmpty()) {
            throw NoAvailableProductIdException("None of ${cocosProducts.map { it.id }} is available in the Play Store")
        }
        return result
    }

    /**
     * Keeps the entry points that offer at least one valid product, each with only its valid
     * products.
     */
    fun filterOutInvalidEntryPoints(
        entryPoints: List<CocosEntryPoints>,
        validIds: Set<String>
    ): List<CocosEntryPoints> = entryPoints
        .map { entryPoint -> entryPoint.copy(productIds = entryPoint.productIds.filter { it in validIds }) }
        .filter { it.productIds.isNotEmpty() }
}
