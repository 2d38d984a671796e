/*
 * Turns stored entry-point records into ordered product cards for a purchase screen, and also
 * exposes tracking info and the raw entry-point data. The two DAOs are taken from the database
 * once, at construction, and every lookup goes through them. getProductsForEntryPoint loads an
 * entry point with its products, then convertToProductData maps each product to a UiProductCard,
 * leaves out pricing for products listed in freeProducts, and orders the cards by the entry
 * point's sorted id list. Only the tracking lookup switches to the background dispatcher; the
 * other two lookups run in the caller's coroutine context.
 */
package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A product counts as free when its idInCocos is a key of freeProducts, whatever value is stored
 * for it.
 */
class ProductsRepo(
    database: ProductsDatabase,
    private val freeProducts: Map<String, PlayStoreDetail>,
    @Dispatcher(UipDispatchers.IO)
    private val backgroundDispatcher: CoroutineContext
) {

    private val productsDao: ProductDao = database.productsDao()
    private val entryPointDao: EntryPointDao = database.entryPointDao()

    internal suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo? =
        withContext(backgroundDispatcher) {
            entryPointDao.getTrackingInfoForEntryPoint(entryPointName)
        }

    /**
     * The result is empty when no entry point matches the name.
     */
    internal suspend fun getProductsForEntryPoint(entryPointName: String): List<UiProductCard> {
        val entryPoint = productsDao.getProductsForEntryPoint(entryPointName)
        return entryPoint.convertToProductData()
    }

    internal suspend fun getProductDetailsForEntryPoint(entryPointName: String): EntryPointWithProduct? =
        productsDao.getProductsForEntryPoint(entryPointName)

    /**
     * A null receiver or a null productList gives an empty list rather than null, so callers never
     * handle a missing entry point separately.
     */
    private fun EntryPointWithProduct?.convertToProductData(): List<UiProductCard> =
        this?.productList?.map { productWithDetails ->
            // Free products are shown without pricing
            val productPricing = if (isNotFreeProduct(productWithDetails.productEntity.idInCocos)) {
                Pricing(
                    price = productWithDetails.productEntity.price,
                    pricingPeriod = PeriodHelper.toPricingPeriod(productWithDetails.productEntity.subscriptionPeriod),
                    trialPeriodDays = PeriodHelper.toDays(productWithDetails.productEntity.freeTrialPeriod)
                )
            } else {
                null
            }

            // A card gets exactly one offer when it has a Play Store product id and none when that
            // id is empty; the offer carries the card's pricing, which is null for free products.
            val uiOffers = if (productWithDetails.productEntity.playStoreProductId.isNotEmpty()) {
                listOf(
                    UiOffer(
                        productId = productWithDetails.productEntity.playStoreProductId,
                        pricing = productPricing,
                        button = UiButton.SimpleButton(""),
                        offerId = -1L,
                        promoId = null
                    )
                )
            } else {
                emptyList()
            }

            UiProductCard(
                name = productWithDetails.productEntity.title,
                subtitle = productWithDetails.productEntity.description,
                headerIcon = HeaderIcon.LocalResource(productWithDetails.productEntity.crownType),
                animationImage = productWithDetails.productEntity.image,
                contentText = ContentText.Highlights(
                    highlights = productWithDetails.highlights.map {
                        Highlight(it.text, HighlightType.fromInt(it.type))
                    }
                ),
                orderIndex = entryPointEntity.productIdsSorted
                    .indexOf(productWithDetails.productEntity.idInCocos),
                preselected = isPreselected(productWithDetails),
                legalFootNote = LegalFootNote.Local(productWithDetails.productEntity.contractUrl),
                offerList = uiOffers
            )
        }?.sortedBy {
            // orderIndex comes from indexOf, so products missing from productIdsSorted get -1 and
            // sort first. For example, with sorted ids [a, b] and products b, c, a, the order
            // becomes c(-1), a(0), b(1). Equal indexes keep their query order because sortedBy is
            // stable.
            it.orderIndex
        } ?: emptyList()

    private fun isNotFreeProduct(idInCocos: String): Boolean {
        return freeProducts.containsKey(idInCocos).not()
    }

    /**
     * Matching is exact string equality, so every product whose id equals preSelectedProductId is
     * preselected, and none is when the id matches no product.
     */
    private fun EntryPointWithProduct.isPreselected(product: ProductWithDetails): Boolean {
        val idInCocos = product.productEntity.idInCocos
        val preSelectedProductId = entryPointEntity.preSelectedProductId
        return idInCocos == preSelectedProductId
    }
}
