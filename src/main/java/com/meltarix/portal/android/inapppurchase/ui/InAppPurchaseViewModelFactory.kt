/*
 * Creates the in-app purchase view model, wiring in the repository, configuration downloader,
 * billing, crash, analytics and dispatcher dependencies it is given. The launch parameters are
 * read once, at construction, into a single State. That State records the account, brand, entry
 * point and product details, along with where the purchase was started and its fallback settings.
 * Each create call hands that same State object to the new view model.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.fallback.FallbackData
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import kotlin.coroutines.CoroutineContext

class InAppPurchaseViewModelFactory(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val loadProductsFacadeUseCase: LoadProductsFacadeUseCase,
    private val googleBillingClient: BillingApi,
    private val crashManager: CrashManager,
    @Dispatcher(UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
    @Dispatcher(UipDispatchers.Main) private val mainDispatcher: CoroutineContext,
    private val analytics: PremiumAnalytics,
    params: InAppPurchaseActivity.Params,
) : ViewModelProvider.Factory {
    /**
     * The kind of launch request decides two derived values. A Facade request becomes
     * Source.Facade carrying its account UUID and keeps its own fallbackEnabled flag. A Cocos
     * request becomes Source.Cocos with fallback always turned off, though the fallback JSON is
     * still passed along.
     */
    private val state: State =
        State(
            params.iapLaunchRequest.accountUuid,
            params.iapLaunchRequest.brandName,
            params.iapLaunchRequest.displayName,
            source =
                when (val iapLaunchRequest = params.iapLaunchRequest) {
                    is IapLaunchRequest.Facade -> Source.Facade(iapLaunchRequest.accountUuid)
                    is IapLaunchRequest.Cocos -> Source.Cocos
                },
            params.iapLaunchRequest.entryPointId,
            params.iapLaunchRequest.obfuscatedAccountId,
            params.iapLaunchRequest.activeProductId,
            when (val iapLaunchRequest = params.iapLaunchRequest) {
                is IapLaunchRequest.Facade ->
                    FallbackData(
                        params.fallbackJson,
                        iapLaunchRequest.fallbackEnabled,
                    )
                is IapLaunchRequest.Cocos -> FallbackData(params.fallbackJson, false)
            },
        )

    /**
     * The requested model class is not inspected; every call builds an InAppPurchaseViewModel from
     * the stored dependencies.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of generic type erasure, the cast to T cannot be checked at runtime, so the
        // compiler warning is silenced here.
        @Suppress("UNCHECKED_CAST")
        return InAppPurchaseViewModel(
            productsRepo =  productsRepo,
            iapConfigDownloader = iapConfigDownloader,
            crashManager = crashManager,
            loadProductsFacadeUseCase = loadProductsFacadeUseCase,
            ioDispatcher = ioDispatcher,
            mainDispatcher = mainDispatcher,
            billingClient = googleBillingClient,
            analytics = analytics,
            state = state) as T
    }
}
