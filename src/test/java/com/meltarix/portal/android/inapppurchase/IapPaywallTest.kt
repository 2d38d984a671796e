package com.meltarix.portal.android.inapppurchase

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.UnitedIapFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeNotFound
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.fallback.FallbackData
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.ui.Action
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModel
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent
import com.meltarix.portal.android.inapppurchase.ui.Source
import com.meltarix.portal.android.inapppurchase.ui.State
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * The paywall's rules: it opens only for an account with an obfuscated id and a working billing
 * connection, a purchase counts only when the billing library reports it, and the facade's answers
 * become content or the matching error.
 */
@RunWith(RobolectricTestRunner::class)
class IapPaywallTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, ProductsDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val fallbackJson = context.resources.openRawResource(R.raw.fallback_data).bufferedReader().use { it.readText() }

    /** The test's own billing: it answers what the test tells it to. */
    private class TestBilling(private val connection: Int) : BillingApi {
        val results = MutableSharedFlow<BillingApi.PurchaseResult>()
        var connections = 0
        override val purchaseResults = results
        override suspend fun queryProductDetails(params: QueryProductDetailsParams) =
            ProductDetailsResult(result(BillingResponseCode.OK), emptyList())
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = result(BillingResponseCode.OK)
        override suspend fun startConnection(): BillingResult = result(connection).also { connections++ }
        override fun endConnection() = Unit
    }

    private object Tracking : PremiumAnalytics {
        val actions = mutableListOf<TrackAction>()
        override fun trackOnePagerDisplayed(contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackOnePagerExposed(componentPath: String, contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, offerId: String, productName: String, sku: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackOnePagerTabClicked(componentLabel: String, contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackOnePagerPurchaseClicked(contentName: String, contentVariant: String, componentPath: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, offerId: String, productName: String, sku: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackMultiLandingPageDisplayed(contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackMultiLandingPageExposed(componentPath: String, contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, offerId: String, productName: String, sku: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackSingleLandingPageDisplayed(contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String) = Unit
        override fun trackSingleLandingPageExposed(componentPath: String, contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, offerId: String, productName: String, sku: String) = Unit
        override fun trackMultiLandingPageChanged(contentName: String, contentVariant: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackMultiLandingPagePurchaseClicked(contentName: String, contentVariant: String, componentPath: String, extendedTrackingInfo: ExtendedTrackingInfo, funnelId: Long, funnelEntryPoint: String, offerId: String, productName: String, sku: String, subContentCount: Int, subContentIndex: Int) = Unit
        override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) { actions += action }
        override fun trackAction(action: TrackAction, label: String) { actions += action }
    }

    private object NoDownload : IapConfigurationDownloader {
        override suspend fun download() = Unit
    }

    private class Facade(private val answer: () -> ContentBase) : IAPFacadeRepository {
        override suspend fun getContentV3(entryPoint: String, skus: List<String>, accountUuid: String) = answer()
    }

    @After
    fun tearDown() = database.close()

    private fun state(obfuscatedAccountId: String = "obf-1", fallback: Boolean = false) = State(
        accountUuid = "account-1",
        brandName = "GMX",
        displayName = "user@example.com",
        source = Source.Facade("account-1"),
        entryPointId = "drawer",
        obfuscatedAccountId = obfuscatedAccountId,
        activeProductId = "",
        fallbackData = FallbackData(fallbackJson, fallback),
    )

    private fun viewModel(billing: BillingApi, facade: IAPFacadeRepository, state: State): InAppPurchaseViewModel {
        val repo = ProductsRepo(database, emptyMap(), Dispatchers.IO)
        val useCase = LoadProductsFacadeUseCase(billing, repo, facade, FallbackManager(TemplateParser()))
        return InAppPurchaseViewModel(repo, NoDownload, { _, _ -> }, useCase, Dispatchers.Main, Dispatchers.IO, billing, Tracking, state)
    }

    private fun awaitState(viewModel: InAppPurchaseViewModel, condition: (State) -> Boolean): State {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(viewModel.state.value)) {
            check(System.currentTimeMillis() < deadline) { "state never matched: ${viewModel.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value
    }

    private fun storeProduct() {
        database.productsDao().insert(
            ProductEntity("monthly", "", listOf("mammi.138602.cloud1"), "4,99 €", "Premium", "", "P1M", "", false, CrownType.NONE, "mammi.138602.cloud1", "CLOUD", null, 4_990_000)
        )
        database.entryPointDao().insert(EntryPointEntity("drawer", "monthly", "", null, listOf("monthly"), "spring", "a", "CLOUD"))
        database.entryPointProductXRefDao().insert(EntryPointProductXRefEntity("drawer", "monthly", "CLOUD"))
    }

    @Test
    fun withoutObfuscatedAccountIdThePaywallClosesWithoutTouchingBilling() {
        val billing = TestBilling(BillingResponseCode.OK)
        val viewModel = viewModel(billing, Facade { fail(); throw IllegalStateException() }, state(obfuscatedAccountId = ""))

        viewModel.sendAction(Action.InitialLoad)

        assertEquals(NavigationEvent.NavigateBack, viewModel.state.value.navigationEvent)
        assertEquals(0, billing.connections)
    }

    @Test
    fun withoutBillingConnectionThePaywallClosesWithThatError() {
        val viewModel = viewModel(TestBilling(BillingResponseCode.BILLING_UNAVAILABLE), Facade { fail(); throw IllegalStateException() }, state())

        viewModel.sendAction(Action.InitialLoad)

        val closed = awaitState(viewModel) { it.navigationEvent != NavigationEvent.None }
        assertEquals(NavigationEvent.CloseActivity(InAppPurchaseActivityResult.Error.BillingClientConnection), closed.navigationEvent)
    }

    @Test
    fun onlyAPurchaseTheBillingLibraryReportsClosesWithSuccess() {
        storeProduct()
        val billing = TestBilling(BillingResponseCode.OK)
        val viewModel = viewModel(billing, Facade { throw FacadeNotFound("none") }, state())
        viewModel.sendAction(Action.InitialLoad)
        // The facade failed: the screen stays open with its error code, nothing is bought.
        assertEquals(100, awaitState(viewModel) { it.errorCode != null }.errorCode)
        assertEquals(NavigationEvent.None, viewModel.state.value.navigationEvent)

        runBlocking { billing.results.emit(BillingApi.PurchaseResult(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)) }
        assertEquals(BillingResponseCode.ITEM_ALREADY_OWNED, awaitState(viewModel) { it.errorCode == BillingResponseCode.ITEM_ALREADY_OWNED }.errorCode)
        assertEquals(NavigationEvent.None, viewModel.state.value.navigationEvent)

        runBlocking { billing.results.emit(BillingApi.PurchaseResult(result(BillingResponseCode.OK), emptyList())) }
        val done = awaitState(viewModel) { it.navigationEvent != NavigationEvent.None }
        assertEquals(NavigationEvent.CloseActivity(InAppPurchaseActivityResult.PurchaseSuccess("account-1")), done.navigationEvent)
        assertTrue(Tracking.actions.contains(TrackAction.EVENT_PURCHASE_SUCCESS))
    }

    @Test
    fun anEnabledFallbackShowsTheBundledOfferPricedFromTheLocalProducts() {
        storeProduct()
        val viewModel = viewModel(TestBilling(BillingResponseCode.OK), Facade { throw FacadeNotFound("none") }, state(fallback = true))

        viewModel.sendAction(Action.InitialLoad)

        val shown = awaitState(viewModel) { it.uiContent?.isPlaceHolderData == false }
        val page = shown.uiContent as com.meltarix.portal.android.inapppurchase.ui.MultiLandingPageUi
        assertEquals("4,99 €", page.productDataList.single().offerList.single().pricing!!.price)
        assertEquals(null, shown.errorCode)
    }

    @Test
    fun facadeAnswersBecomeContentOrTheirError() {
        fun repository(answer: Response<ResponseBody?>) = UnitedIapFacadeRepository(
            object : IAPFacadeService {
                override suspend fun getTemplateV3(accountUuid: String, entryPoint: String, appbrand: String, skus: String, platform: String) = answer
            },
            IAPFSAppBrand(0), FacadeLanguageHelper(), TemplateParser(), EntryPointVersionProvider()
        )
        fun load(answer: Response<ResponseBody?>): Any = try {
            runBlocking { repository(answer).getContentV3("drawer", listOf("sku"), "account-1") }
        } catch (e: FacadeException) {
            e
        }

        val content = load(Response.success(fallbackJson.toResponseBody())) as ContentBase
        assertEquals(listOf("mammi.138602.cloud1"), content.listAllOffersSkus())
        // An offer the store has no pricing for is dropped.
        val noPricing = content.asFacadeData(Products.Cocos(emptyList())) as FacadeData.MultiLandingPageData
        assertTrue(noPricing.productData.single().offerList.isEmpty())

        assertTrue(load(Response.error(404, "{}".toResponseBody())) is FacadeNotFound)
        val badIndex = fallbackJson.replace("\"preselectedCard\": 0", "\"preselectedCard\": 3")
        assertTrue(load(Response.success(badIndex.toResponseBody())) is MalformedResponseBody)
    }
    @Test
    fun thePaywallStartedFromTheHostClosesWhenThePlayStoreIsUnreachable() {
        val tracked = mutableListOf<IapTrackingSections>()
        // The facade serves the GMX, WEB.DE and mail.com apps; this one stands for the GMX app.
        val gmxApp = object : android.content.ContextWrapper(context) {
            override fun getPackageName() = "com.meltarix.portal.android.onlinestorage.gmx"
        }
        InAppPurchaseLibInitializer.init(
            gmxApp,
            InAppPurchaseLibInitializer.Dependencies(
                OkHttpClient(),
                Dispatchers.IO,
                Dispatchers.Main,
                CoroutineScope(Dispatchers.IO),
                object : TrackIapActionListener {
                    override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) = Unit
                },
                object : PremiumTrackerAdapter {
                    override fun track(accountId: Long?, iapTrackingSections: IapTrackingSections, label: String, premiumTracking2Info: List<PremiumTracking2Info>) {
                        tracked += iapTrackingSections
                    }
                },
                "mc",
                { }
            ),
            emptyMap(),
            { _, _ -> },
            false
        )
        val request = IapLaunchRequest.Facade("account-1", "user@example.com", "drawer", "obf-1", "GMX")
        val controller = Robolectric.buildActivity(InAppPurchaseActivity::class.java, InAppPurchaseActivity.newInstance(context, request))
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.create().start().resume().get()

        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < deadline) { "the paywall stayed open" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(InAppPurchaseActivityResult.Error.BillingClientConnection.statusCode, shadowOf(activity).resultCode)
        assertTrue(tracked.isEmpty())
    }
}

private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
