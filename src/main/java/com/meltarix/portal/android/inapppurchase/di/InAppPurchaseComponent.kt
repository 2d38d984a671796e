/*
 * Declares the root in-app purchase graph. Its builder takes every external dependency as a bound
 * instance. The built component provides the module's services, injects objects created outside
 * Dagger and hands out the activity subcomponent factory.
 */
package com.meltarix.portal.android.inapppurchase.di

import android.content.Context

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers

import dagger.BindsInstance
import dagger.Component

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

@IAPScope
@Component(modules = [InAppPurchaseModule::class])
internal interface InAppPurchaseComponent : IAPModuleComponent {
    /**
     * Member injection for instances the graph does not construct itself; call it before using
     * their injected fields.
     */
    fun inject(inAppPurchaseApi: InAppPurchaseApi)
    fun inject(downloadIAPConfigWorker: DownloadIAPConfigWorker)
    /**
     * Subcomponents made by this factory see all of this component's bindings, which is how the
     * activity graph reaches them.
     */
    fun inAppActivityFactory(): InAppPurchaseActivityComponent.Factory

    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() throws IllegalStateException if any of the non-nullable bound
         * instances below was not supplied.
         */
        fun build(): InAppPurchaseComponent

        @BindsInstance
        fun bindCocosConfiguration(cocosConfiguration: CocosConfigurations): Builder

        @BindsInstance
        fun bindContext(context: Context): Builder

        @BindsInstance
        fun quotaRefresher(quotaRefresher: QuotaRefresher): Builder

        @BindsInstance
        fun trackIapActionListener(tracker: TrackIapActionListener): Builder

        @BindsInstance
        fun premiumTrackerAdapter(tracker: PremiumTrackerAdapter): Builder

        /**
         * Both dispatchers share the CoroutineContext type, so the Dispatcher qualifier is what
         * tells Main from IO at injection sites.
         */
        @BindsInstance
        fun bindMainDispatcher(
            @Dispatcher(uipDispatcher = UipDispatchers.Main)
            mainDispatcher: CoroutineContext
        ): Builder

        @BindsInstance
        fun bindIoDispatcher(
            @Dispatcher(uipDispatcher = UipDispatchers.IO)
            ioDispatcher: CoroutineContext
        ): Builder

        @BindsInstance
        fun bindIoScope(@CoroutineScopeQualifier(scope = Scope.IO) ioScope: CoroutineScope): Builder

        @BindsInstance
        fun bindOkHttpInstance(okhttpClient: OkHttpClient): Builder

        /**
         * This is bound as a bare String with no qualifier, so any unqualified String request in
         * this graph receives this value.
         */
        @BindsInstance
        fun mediaCode(mediaCode: String): Builder

        @BindsInstance
        fun bindCrashManager(crashManager: CrashManager): Builder

        @BindsInstance
        fun bindFreeProducts(freeProducts: Map<String, PlayStoreDetail>): Builder

        /**
         * Likewise, this is the only unqualified Boolean binding.
         */
        @BindsInstance
        fun bindUseDraftCocos(isUseDraftCocos: Boolean): Builder
    }
}
