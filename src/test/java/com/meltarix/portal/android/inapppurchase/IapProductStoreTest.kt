package com.meltarix.portal.android.inapppurchase

import android.os.Looper
import androidx.room.Room
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosHighlight
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProductText
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToHighlightEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToProductEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToEntryPointEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToXRefEntityList
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The local product store behind the paywall: what the configuration download keeps, how the
 * paywall reads it back, and that nothing is offered while the Play Store can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
class IapProductStoreTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, ProductsDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val monthly = CocosProduct(
        id = "monthly",
        productIds = listOf("sku.monthly"),
        image = "monthly.json",
        crownType = "gold",
        contractUrl = "https://localhost/contract.pdf",
        texts = mapOf(
            "en" to CocosProductText(
                title = "Premium monthly",
                highlights = listOf(CocosHighlight("More storage"), CocosHighlight("No ads", 1))
            )
        )
    )
    private val yearly = CocosProduct(id = "yearly", productIds = listOf("sku.yearly"))
    private val entryPoint = CocosEntryPoints(
        entryPointId = "drawer",
        productIds = listOf("yearly", "monthly"),
        preSelectedProductId = "monthly",
        campaign = "spring",
        variant = "a"
    )

    @After
    fun tearDown() = database.close()

    /** Stores the configuration the way the download does after validation. */
    private fun store(products: Map<CocosProduct, PlayStoreDetail>, entryPoints: List<CocosEntryPoints>) {
        database.runInTransaction {
            database.productsDao().insert(products.map { (cocos, play) -> cocos.convertToProductEntity(play, "CLOUD", "en") })
            database.entryPointDao().insert(entryPoints.map { it.mapToEntryPointEntity("CLOUD") })
            database.productHighlightsDao().insert(products.keys.flatMap { it.convertToHighlightEntityList("en", "CLOUD") })
            database.entryPointProductXRefDao().insert(entryPoints.flatMap { it.mapToXRefEntityList("CLOUD") })
        }
    }

    /** Runs [block] off the main thread while the main looper delivers the billing callbacks. */
    private fun <T> runIdling(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val deferred = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!deferred.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    @Test
    fun storedProductsAreReadBackInTheEntryPointsOrderWithPricingAndHighlights() {
        store(
            mapOf(
                monthly to PlayStoreDetail("Monthly", "Store text", "sku.monthly", "4,99 €", "P1M", "P1W", 4_990_000),
                yearly to PlayStoreDetail("Yearly", "Store text", "sku.yearly", "49,99 €", "P1Y", "", 49_990_000),
            ),
            listOf(entryPoint)
        )
        val repo = ProductsRepo(database, emptyMap(), Dispatchers.IO)

        val cards = runIdling { repo.getProductsForEntryPoint("drawer") }

        assertEquals(listOf("Yearly", "Premium monthly"), cards.map { it.name })
        val monthlyCard = cards[1]
        @Suppress("DEPRECATION")
        assertTrue(monthlyCard.preselected)
        assertEquals(HeaderIcon.LocalResource(CrownType.GOLD), monthlyCard.headerIcon)
        assertEquals(listOf("More storage", "No ads"), (monthlyCard.contentText as ContentText.Highlights).highlights.map { it.text })
        val pricing = monthlyCard.offerList.single().pricing!!
        assertEquals("4,99 €", pricing.price)
        assertEquals(PricingPeriod.MONTH, pricing.pricingPeriod)
        assertEquals(7, pricing.trialPeriodDays)
        assertEquals("sku.monthly", monthlyCard.offerList.single().productId)
        assertEquals("spring", runIdling { repo.getTrackingInfoForEntryPoint("drawer") }!!.campaign)
    }

    @Test
    fun aFreeProductIsShownWithoutPricing() {
        val free = PlayStoreDetail("Free plan", "Basic storage")
        store(mapOf(monthly to free), listOf(entryPoint.copy(productIds = listOf("monthly"))))
        val repo = ProductsRepo(database, mapOf("monthly" to free), Dispatchers.IO)

        val card = runIdling { repo.getProductsForEntryPoint("drawer") }.single()

        assertEquals(null, card.offerList.firstOrNull()?.pricing)
    }

    @Test
    fun entryPointsKeepOnlyValidProducts() {
        val validator = ConfigValidator(FreeProductsProvider(emptyMap()))

        val entryPoints = validator.filterOutInvalidEntryPoints(
            listOf(entryPoint, entryPoint.copy(entryPointId = "other", productIds = listOf("gone"))),
            setOf("monthly")
        )

        assertEquals(listOf("drawer"), entryPoints.map { it.entryPointId })
        assertEquals(listOf("monthly"), entryPoints.single().productIds)
    }

    @Test
    fun withoutThePlayStoreTheDownloadStoresNothingAndNoEntryPointIsAvailable() {
        val document = IapCocosConfigDocument(listOf(entryPoint), listOf(monthly, yearly))
        var looksUp = 0
        val executor = object : CocosRequestExecutor<IapCocosConfigDocument> {
            override fun executeCocosRequest(callback: CocosCallback<IapCocosConfigDocument>) {
                looksUp++
                callback.onSuccess(document)
            }
        }
        val fetcher = PlayStoreDataFetcher(BillingClientProvider(context))
        val downloader = IapConfigurationDownloaderImpl(
            CocosRequestExecutors(listOf(executor)),
            database,
            fetcher,
            ConfigValidator(FreeProductsProvider(emptyMap())),
            Dispatchers.IO
        )

        runIdling { downloader.download() }

        assertEquals(1, looksUp)
        assertTrue(runIdling { database.entryPointDao().all() }.isEmpty())

        // Even with products stored, an entry point is only available when the store sells them.
        store(mapOf(monthly to PlayStoreDetail("Monthly", "", "sku.monthly", "4,99 €", "P1M")), listOf(entryPoint.copy(productIds = listOf("monthly"))))
        val api = InAppPurchaseApi(fetcher, database, NoFacade, EntryPointVersionProvider())
        assertFalse(runIdling { api.isEntryPointAvailable("drawer") })
        assertFalse(runIdling { api.isEntryPointAvailable("unknown") })
    }

    private object NoFacade : IAPFacadeRepository {
        override suspend fun getContentV3(entryPoint: String, skus: List<String>, accountUuid: String): ContentBase =
            throw UnsupportedOperationException()
    }
}
