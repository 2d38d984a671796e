/*
 * Sets up the in-app purchase library's Dagger component and exposes it through companion-level
 * accessors. Callers pass the app context, a Dependencies bundle, Cocos configurations, a crash
 * manager and a draft flag, and init binds each one into the generated builder and stores the
 * result. init must run before either accessor is read, since both return the lateinit component.
 */
package com.meltarix.portal.android.inapppurchase

import android.content.Context

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.di.IAPModuleComponent
import com.meltarix.portal.android.inapppurchase.di.InAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

class InAppPurchaseLibInitializer {

    /**
     * Bundles the host app's HTTP client, dispatchers, IO scope, tracking hooks, media code and
     * quota refresher so init takes them as one argument.
     */
    data class Dependencies(
        val okhttpClient: OkHttpClient,
        val ioDispatcher: CoroutineContext,
        val mainDispatcher: CoroutineContext,
        val ioScope: CoroutineScope,
        val trackIapActionListener: TrackIapActionListener,
        val premiumTrackerAdapter: PremiumTrackerAdapter,
        val mediaCode: String,
        val quotaRefresher: QuotaRefresher
    )

    companion object {

        /**
         * Reading it before init throws UninitializedPropertyAccessException.
         */
        internal lateinit var component: InAppPurchaseComponent

        /**
         * Gives this module the full component, while iapComponent below gives outside callers the
         * same object typed as IAPModuleComponent.
         */
        @JvmStatic
        internal val inAppPurchaseComponent: InAppPurchaseComponent
            get() = component

        val iapComponent: IAPModuleComponent
            get() = component

        /**
         * JvmOverloads adds a Java overload without defaultProducts, which then falls back to an
         * empty map.
         */
        @JvmStatic
        @JvmOverloads
        fun init(
            appContext: Context,
            dependencies: Dependencies,
            cocosConfigurations: Map<String, CocosConfiguration>,
            crashManager: CrashManager,
            isUseDraftCocos: Boolean,
            defaultProducts: Map<String, PlayStoreDetail> = emptyMap()
        ) {
            // Each call builds a new component and replaces the stored one, and the raw
            // configuration map is wrapped in CocosConfigurations before binding.
            component = DaggerInAppPurchaseComponent
                .builder()
                .bindCocosConfiguration(CocosConfigurations(cocosConfigurations))
                .bindOkHttpInstance(dependencies.okhttpClient)
                .bindContext(appContext)
                .bindFreeProducts(defaultProducts)
                .bindCrashManager(crashManager)
                .bindUseDraftCocos(isUseDraftCocos)
                .bindIoDispatcher(dependencies.ioDispatcher)
                .bindMainDispatcher(dependencies.mainDispatcher)
                .bindIoScope(dependencies.ioScope)
                .trackIapActionListener(dependencies.trackIapActionListener)
                .premiumTrackerAdapter(dependencies.premiumTrackerAdapter)
                .mediaCode(dependencies.mediaCode)
                .quotaRefresher(dependencies.quotaRefresher)
                .build()
        }
    }
}
