/*
 * Drives the in-app purchase landing page by keeping one State flow that the UI observes and
 * changes only through sendAction. On the initial load it connects the billing client, starts
 * listening for purchase results and then loads products from one of two sources: a local products
 * repository refreshed by a configuration download, or a facade service with an optional fallback
 * payload. Loaded data becomes either a multi-page or a one-pager UI model, and a placeholder is
 * shown while loading. Purchases query product details, pick an offer token and emit a navigation
 * event that launches the billing flow. Billing results return through the collected purchase
 * stream and are turned into analytics calls, error codes or a close event.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.fallback.FallbackData
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager
import com.meltarix.portal.android.inapppurchase.tracking.Label
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.CloseActivity
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.LaunchBillingFlow
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.NavigateBack
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.NetworkSettings
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.None
import com.meltarix.portal.android.inapppurchase.ui.NavigationEvent.OpenUrl
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Contains all the logic used in the IAB multi landing page.
 * This ViewModel connects to the IAB Facade service, see [FacadeData].
 */
@Suppress("TooManyFunctions", "LongParameterList")
internal class InAppPurchaseViewModel(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val crashManager: CrashManager,
    private val loadProductsFacadeUseCase: LoadProductsFacadeUseCase,
    private val mainDispatcher: CoroutineContext,
    private val ioDispatcher: CoroutineContext,
    internal val billingClient: BillingApi,
    internal val analytics: PremiumAnalytics,
    state: State,
) : ViewModel() {

    /**
     * Starts from the State passed to the constructor; every later change goes through update so
     * that concurrent writers from the IO and main dispatchers don't overwrite each other's
     * fields.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(state)
    internal val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Single entry point for UI input. Most actions only rewrite one State field. One-shot fields
     * such as navigationEvent, errorCode and forceExposeEvent are set here and reset by their
     * matching "consumed" action once the UI has handled them.
     */
    fun sendAction(action: Action) {
        when (action) {
            is Action.PurchaseClicked -> onPurchaseClicked(action.productId, action.uiVariant, action.offerId, action.pricingPeriod, action.promoId)
            Action.InitialLoad -> fetchProducts()
            Action.RefreshProducts -> refreshProducts(newInstance = false)
            is Action.ContractDownload -> _state.update {
                it.copy(navigationEvent = OpenUrl(action.url))
            }
            is Action.Exit -> analytics.trackExit(state.value.uiContent)
            Action.BackPressed -> _state.update { it.copy(navigationEvent = NavigateBack) }
            is Action.CloseActivity -> _state.update {
                it.copy(navigationEvent = CloseActivity(result = action.result))
            }
            Action.OpenNetworkSettings -> _state.update { it.copy(navigationEvent = NetworkSettings) }
            // Resets the navigation event to None after the UI has acted on it, so that a
            // re-collected state doesn't repeat the same navigation.
            Action.Navigated -> _state.update { it.copy(navigationEvent = None) }
            // Clears the error code once the UI has shown it, so the same error is not shown
            // twice.
            Action.ErrorConsumed -> _state.update { it.copy(errorCode = null) }
            // forceExposeEvent asks the UI to fire the expose tracking. Resetting it here keeps the event
            // from firing repeatedly.
            Action.ForceExposeEventConsumed -> _state.update { it.copy(forceExposeEvent = false) }
            is Action.MultiLandingPageChangedByUserScroll -> {
                // Scrolls over the placeholder are ignored, so the shimmer page never causes
                // page-change tracking.
                if (state.value.uiContent?.isPlaceHolderData == true) return
                // Scroll actions only apply to multi-page content; for one-pager or missing
                // content the action is dropped.
                val multiLandingPageUi = state.value.uiContent as? MultiLandingPageUi ?: return
                val multiLandingPage = multiLandingPageUi.copy(
                    selectedPage = action.selectedPage,
                )

                _state.update { it.copy(uiContent = multiLandingPage) }
                analytics.trackMultiLandingPageChange(multiLandingPage)
                analytics.trackCurrentLandingPageView(multiLandingPage)
                analytics.trackMultiLandingPageExpose(multiLandingPage)

            }
            Action.OnePagerDiscountShown -> {
                // The discount-shown event is tracked only when the current content is a
                // one-pager.
                val onePagerUi = state.value.uiContent as? OnePagerUi ?: return
                analytics.trackOnePagerDiscountShown(onePagerUi)
            }
            is Action.OnePagerTabClicked -> {
                // Tab clicks are ignored unless a one-pager is shown. The new toggle is stored
                // before the tracking calls, so both calls get the updated selection.
                val onePagerUi = _state.value.uiContent as? OnePagerUi ?: return
                val newUiContent = onePagerUi.copy(selectedToggle = action.selection)
                // forceExposeEvent is set together with the new tab so that the UI fires the expose event
                // for the newly selected toggle.
                _state.update {
                    it.copy(
                        forceExposeEvent = true,
                        uiContent = newUiContent,
                    )
                }
                analytics.trackOnePagerTabClicked(newUiContent)
                analytics.trackCurrentLandingPageView(newUiContent)
            }
            is Action.OnePagerOfferButtonShown -> {
                // The offer-button event is tracked only for one-pager content, together with the
                // offer that was passed in.
                val onePagerUi = state.value.uiContent as? OnePagerUi ?: return
                analytics.trackOnePagerButtonShown(onePagerUi, action.offer)
            }
        }
    }

    private fun fetchProducts() {
        if (state.value.obfuscatedAccountId.isEmpty()) {
            _state.update { it.copy(navigationEvent = NavigateBack) }
            return
        }
        viewModelScope.launch {
            val result = billingClient.startConnection()
            if (result.responseCode == BillingResponseCode.OK) {
                // The purchase-result collector is started only after a successful connection and
                // before products load. Purchases therefore only get result handling after
                // InitialLoad has connected.
                observePurchaseResults()

                refreshProducts(newInstance = true)
            } else {
                // Any response other than OK closes the activity with a connection error, and no
                // products are loaded.
                _state.update {
                    it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.BillingClientConnection))
                }
            }
        }
    }

    /**
     * For the repository source, newInstance decides whether the configuration is downloaded again
     * before products are read. For the facade source only the first load (newInstance = true)
     * fetches; later RefreshProducts actions do nothing.
     */
    private fun refreshProducts(newInstance: Boolean) {
        if (!newInstance && state.value.source is Source.Facade) {
            // only try refresh when it's a new instance for facade
            return
        }

        viewModelScope.launch {
            // The source is read when the coroutine runs, not when refreshProducts is called.
            when (val source = state.value.source) {
                is Source.Cocos -> loadProducts(state.value.entryPointId, newInstance)
                is Source.Facade -> loadProductsFromIAPS(source.accountUuid, state.value.entryPointId)
            }
        }
    }

    /**
     * Runs entirely on the IO dispatcher. Every exception, whether from the repository or the
     * download, closes the activity with ExceptionThrown. Unlike the facade path, this path makes
     * no analytics call.
     */
    private suspend fun loadProducts(entryPointId: String, refreshData: Boolean) {
        try {
            withContext(ioDispatcher) {
                val trackingInfo = productsRepo.getTrackingInfoForEntryPoint(entryPointId)

                if (refreshData) {
                    // Products are read twice when refreshing: first to fill the placeholder
                    // during the download, then again after the download so the final list
                    // includes any new configuration.
                    val dataAlreadyLoadedFromDb = productsRepo.getProductsForEntryPoint(entryPointId)

                    // Show the data already in the database while the configuration download runs.
                    _state.update { it.copy(uiContent = PlaceholderMultiLandingPageUI.copy(productDataList = dataAlreadyLoadedFromDb)) }
                    iapConfigDownloader.download()
                }

                val productsFromDb = productsRepo.getProductsForEntryPoint(entryPointId)
                // An empty product list after loading closes the activity with NoProducts instead
                // of showing an empty page.
                if (productsFromDb.isEmpty()) {
                    Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
                    _state.update { it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.NoProducts)) }
                } else {
                    _state.update {
                        it.copy(
                            uiContent = MultiLandingPageUi(
                                isPlaceHolderData = false,
                                trackingInfo = trackingInfo,
                                debugInfo = null,
                                productDataList = productsFromDb,
                                selectedPage = productsFromDb.findPreselected()
                            )
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, IAP_FACADE_DATA_ERROR)
            _state.update { it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.ExceptionThrown)) }
        }
    }

    /**
     * Shows the bare placeholder first, then runs the use case on the IO dispatcher.
     * Facade-specific failures give error code 100, while any other exception also sends a handled
     * crash report and closes the activity. In both cases the fallback content replaces that
     * outcome when fallback is enabled.
     */
    private suspend fun loadProductsFromIAPS(accountUuid: String, entryPointId: String) {
        try {
            _state.update { it.copy(uiContent = PlaceholderMultiLandingPageUI) }
            val result = withContext(ioDispatcher) {
                loadProductsFacadeUseCase(entryPointId, accountUuid)
            }
            mapToUiContent(result)
        } catch (exception: FacadeException) {
            Timber.e(exception, "Failed to get content: ${exception.message}")
            analytics.trackFacadeError(Label.FacadeError(exception.trackErrLabel))
            // The lambda is only applied when fallback is disabled; otherwise the fallback content
            // is shown and error code 100 is never set.
            errorStateHandle(entryPointId, state.value.fallbackData) {
                it.copy(errorCode = 100)
            }
        } catch (exception: Exception) {
            Timber.e(exception, IAP_FACADE_DATA_ERROR)
            analytics.trackFacadeError(Label.FacadeError(ErrorTypeLabel.GENERAL_ERROR))
            crashManager.submitHandledCrash(exception, "General Error during getting data from facade service")

            // With fallback enabled, a general error still sends the analytics and crash reports
            // above and then shows the fallback instead of closing.
            errorStateHandle(entryPointId, state.value.fallbackData) {
                it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.ExceptionThrown))
            }
        }
    }

    /**
     * Uses the passed fallbackData to decide between the two branches. The fallback JSON itself is
     * read from the current state.
     */
    private suspend fun errorStateHandle(entryPointId: String, fallbackData: FallbackData, errorStateUpdate: (State) -> State) {
        // fallback only supported for facade service
        if (fallbackData.enabled) {
            showFallback(entryPointId, state.value.fallbackData.json)
        } else {
            _state.update(errorStateUpdate)
        }
    }

    /**
     * Parses the fallback through the same use case and maps it like live facade data. If the
     * fallback also fails, the activity closes with ExceptionThrown, so the user never stays on
     * the placeholder.
     */
    private suspend fun showFallback(entryPointId: String, fallbackJson: String) {
        try {
            val fallback = loadProductsFacadeUseCase.getFallbackContent(entryPointId, fallbackJson)
            mapToUiContent(fallback)
        } catch (exception: Exception) {
            Timber.e(exception, IAP_FACADE_DATA_ERROR)
            crashManager.submitHandledCrash(exception, "Fallback data error")
            _state.update { it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.ExceptionThrown)) }
        }
    }

    /**
     * indexOfFirst returns -1 when no card is preselected, and the > 0 check maps both -1 and 0 to
     * 0. For example, flags [false, true, false] give 1, while [false, false] give -1 and then 0.
     */
    fun List<UiProductCard>.findPreselected(): Int {
        val preselectedProduct = this.indexOfFirst { it.preselected }

        return if (preselectedProduct > 0) preselectedProduct else 0
    }

    /**
     * Turns facade data into one of the two UI models and tracks the first view. The multi-page
     * model also tracks its expose event here. The one-pager model only tracks the page view,
     * because its expose is fired by the UI through forceExposeEvent.
     */
    private fun mapToUiContent(facadeData: FacadeData) {
        when (facadeData) {
            is FacadeData.MultiLandingPageData -> {
                val multiMultiLandingPage = MultiLandingPageUi(
                    isPlaceHolderData = false,
                    trackingInfo = facadeData.trackingInfo,
                    debugInfo = facadeData.debugInfo,
                    productDataList = facadeData.productData,
                    selectedPage = facadeData.preselected,
                )

                _state.update { it.copy(uiContent = multiMultiLandingPage) }
                analytics.trackCurrentLandingPageView(multiMultiLandingPage)
                analytics.trackMultiLandingPageExpose(multiMultiLandingPage)

            }
            is FacadeData.OnePagerData -> {
                val onePagerUi = OnePagerUi(
                    isPlaceHolderData = false,
                    trackingInfo = facadeData.trackingInfo,
                    debugInfo = facadeData.debugInfo,
                    toggles = facadeData.toggles,
                    selectedToggle = facadeData.preselectedToggle
                )
                _state.update { it.copy(uiContent = onePagerUi) }
                analytics.trackCurrentLandingPageView(onePagerUi)
            }
        }
    }

    override fun onCleared() {
        // Closes the billing connection opened in fetchProducts when the ViewModel is destroyed.
        billingClient.endConnection()
    }

    private fun observePurchaseResults() {
        // Collects on the IO dispatcher for the life of viewModelScope. Each result reads the UI
        // content at the moment it arrives, so tracking uses whatever page or toggle is selected
        // then.
        viewModelScope.launch(ioDispatcher) {
            billingClient.purchaseResults.collect { purchaseResult ->
                when (purchaseResult.billingResult.responseCode) {
                    // A successful purchase closes the activity and passes the account uuid from
                    // the current state as the result.
                    BillingResponseCode.OK -> {
                        analytics.trackPurchaseSucceed(state.value.uiContent)
                        _state.update {
                            it.copy(
                                navigationEvent = CloseActivity(
                                    InAppPurchaseActivityResult.PurchaseSuccess(state.value.accountUuid)
                                )
                            )
                        }
                    }
                    // A user cancel sets no error code, so no error is shown. Only the view and
                    // expose tracking are repeated, because the page is visible again.
                    BillingResponseCode.USER_CANCELED -> {
                        val uiContent = state.value.uiContent
                        analytics.trackPurchaseCanceledByUser(uiContent)
                        handleTrackingAfterError(uiContent)
                    }
                    // Handled like the generic branch below, but without the error log. The raw
                    // response code is stored as errorCode for the UI to show.
                    BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        val uiContent = state.value.uiContent
                        analytics.trackPurchaseError(uiContent, purchaseResult.billingResult.getReadableError())
                        handleTrackingAfterError(uiContent)
                        _state.update { it.copy(errorCode = purchaseResult.billingResult.responseCode) }
                    }
                    else -> {
                        Timber.e(
                            "failed purchasing errorCode: %s message: %s",
                            purchaseResult.billingResult.responseCode,
                            purchaseResult.billingResult.debugMessage
                        )
                        val uiContent = state.value.uiContent
                        analytics.trackPurchaseError(uiContent, purchaseResult.billingResult.getReadableError())
                        handleTrackingAfterError(uiContent)
                        _state.update { it.copy(errorCode = purchaseResult.billingResult.responseCode) }
                    }
                }
            }
        }
    }

    /**
     * Called after a purchase attempt returns without success, so the page counts as viewed again.
     * A one-pager asks the UI to re-fire its expose event through forceExposeEvent, while a
     * multi-page tracks the expose directly.
     */
    private fun handleTrackingAfterError(uiContent: UiContentBase?) {
        analytics.trackCurrentLandingPageView(uiContent)
        when (uiContent) {
            is OnePagerUi -> {
                // for One Pager we have to track the expose view event once again
                _state.update { it.copy(forceExposeEvent = true) }
            }
            is MultiLandingPageUi -> {
                analytics.trackMultiLandingPageExpose(uiContent)
            }
            null -> Unit
        }
    }

    @ExcludeFromJacocoGeneratedReport // purchase flow can not be tested in unit test
    private fun onPurchaseClicked(
        productId: String,
        uiVariant: String,
        offerId: Long,
        pricingPeriod: PricingPeriod,
        promoId: String?
    ) {
        // Runs on the main dispatcher, and only the product-details query moves to IO. Only the
        // first returned ProductDetails is used, and a null or empty result ends the purchase with
        // NoProducts.
        viewModelScope.launch(mainDispatcher) {
            analytics.trackPurchaseClick(state.value.uiContent, productId, uiVariant, offerId, pricingPeriod)
            Timber.i("Starting purchase flow for product: $productId")

            val productDetailsList = withContext(ioDispatcher) {
                billingClient.queryProductDetails(productId)
            }
            val productDetails = productDetailsList?.firstOrNull()

            if (productDetails != null) {
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails, promoId)
                    .build()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .setObfuscatedAccountId(state.value.obfuscatedAccountId).build()

                // The billing flow is not launched here. The UI receives the client and params as
                // a navigation event and launches the flow with its activity.
                _state.update { it.copy(navigationEvent = LaunchBillingFlow(billingClient, billingFlowParams)) }
            } else {
                Timber.e("ProductDetails is null, purchase is not possible!")
                analytics.trackPurchaseError(state.value.uiContent, "ProductDetails is null, purchase is not possible!")
                _state.update { it.copy(navigationEvent = CloseActivity(InAppPurchaseActivityResult.Error.NoProducts)) }
            }
        }
    }


    /**
     * Only subscriptions get an offer token; other product types keep the builder unchanged. A
     * matching promo offer wins. Otherwise the base offer, which has a null offerId, is used. If
     * promoId is "x" and no offer has that id, an error is logged and the base offer's token is
     * used. If neither offer exists, no token is set.
     */
    fun BillingFlowParams.ProductDetailsParams.Builder.setOfferToken(
        productDetails: ProductDetails,
        promoId: String?
    ): BillingFlowParams.ProductDetailsParams.Builder {
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val defaultOffer = productDetails.subscriptionOfferDetails?.firstOrNull { it.offerId == null }
            val promoOffer =
                if (promoId != null) productDetails.subscriptionOfferDetails?.firstOrNull { it.offerId == promoId } else null
            if (promoId != null && promoOffer == null) {
                Timber.e(
                    "No promotional offer for product id ${productDetails.productId} found, " +
                            "although promotion id was set: $promoId"
                )
            }

            if (promoOffer != null) {
                setOfferToken(promoOffer.offerToken)
            } else if (defaultOffer != null) {
                setOfferToken(defaultOffer.offerToken)
            }
        }
        return this
    }

    /**
     * Maps response codes to their constant names for analytics labels. Any code not listed, for
     * example a new library code, is reported as its number.
     */
    fun BillingResult.getReadableError(): String {
        println("getReadableError: $responseCode")
        return when (responseCode) {
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            else -> responseCode.toString()
        }

    }

    companion object {
        private const val IAP_FACADE_DATA_ERROR = "An error occurred while trying to update the IAP data from network"
    }
}

/**
 * Fixed local card with four checkmark highlights, shown with the shimmer until real data arrives.
 */
internal val PlaceHolderProduct: UiProductCard =
    run {
        // All four highlights share the checkmark type, so the placeholder card has one fixed
        // layout.
        val highType = HighlightType.CHECKMARK
        UiProductCard(
            name = "placeholder_title",
            subtitle = "placeholder_description",
            headerIcon = HeaderIcon.RemoteResource("icon"),
            animationImage = "product_image",
            contentText =
                ContentText.Highlights(
                    listOf(
                        Highlight("place_highlight1", highType),
                        Highlight("place_highlight2", highType),
                        Highlight("place_highlight3", highType),
                        Highlight("place_highlight4", highType)),
                ),
            -1,
            legalFootNote = LegalFootNote.Local(""),
            offerList = emptyList(),
        )
    }

/**
 * Marked as placeholder so that scroll actions on it are ignored. It is shown alone for the facade
 * source, and as a template whose product list is replaced by database rows during a repository
 * refresh.
 */
private val PlaceholderMultiLandingPageUI: MultiLandingPageUi =
    MultiLandingPageUi(
        isPlaceHolderData = true,
        trackingInfo = null,
        debugInfo = null,
        productDataList = listOf(PlaceHolderProduct),
    )
