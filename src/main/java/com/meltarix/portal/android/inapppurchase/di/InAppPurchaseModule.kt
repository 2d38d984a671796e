package com.meltarix.portal.android.inapppurchase.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.GoogleBillingApi
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors
import com.meltarix.portal.android.inapppurchase.cocos.IapCocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.UnitedIapFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileService
import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The library-wide bindings of the IAP component.
 */
@Module(subcomponents = [InAppPurchaseActivityComponent::class])
internal abstract class InAppPurchaseModule {

    @Binds
    abstract fun bindIapConfigurationDownloader(impl: IapConfigurationDownloaderImpl): IapConfigurationDownloader

    @Binds
    abstract fun bindBillingApi(impl: GoogleBillingApi): BillingApi

    @Binds
    abstract fun bindPremiumAnalytics(impl: PremiumAnalyticsImpl): PremiumAnalytics

    companion object {

        private const val DATABASE_NAME = "iap_products.db"

        @JvmStatic
        @Provides
        @IAPScope
        fun provideIAPDatabase(context: Context): ProductsDatabase =
            Room.databaseBuilder(context, ProductsDatabase::class.java, DATABASE_NAME).build()

        /**
         * Built on the facade's mobile-service placeholder address; the host's client resolves it
         * per account.
         */
        @JvmStatic
        @Provides
        @IAPScope
        fun provideIAPFacadeService(okHttpClient: OkHttpClient, applicationContext: Context): IAPFacadeService =
            Retrofit.Builder()
                .baseUrl("https://${MobileService.IAP_FACADE.host}/")
                .client(okHttpClient)
                .build()
                .create(IAPFacadeService::class.java)

        /**
         * The app brand comes from the package name; a brand the facade does not serve throws.
         */
        @JvmStatic
        @Provides
        @IAPScope
        fun provideIAPFacadesRepository(
            iapFacadeService: IAPFacadeService,
            context: Context,
            facadeLanguageHelper: FacadeLanguageHelper,
            templateParser: TemplateParser,
            versionProvider: EntryPointVersionProvider
        ): IAPFacadeRepository = UnitedIapFacadeRepository(
            iapFacadeService,
            IAPFSAppBrand(BrandHelper.detectBrand(context.packageName)),
            facadeLanguageHelper,
            templateParser,
            versionProvider
        )

        /**
         * One look-up per configured module type, run in the map's order.
         */
        @JvmStatic
        @Provides
        @IAPScope
        fun provideCocosRequestExecutors(
            cocosConfiguration: CocosConfigurations,
            okHttpClient: OkHttpClient,
            isUseDraftCocos: Boolean
        ): CocosRequestExecutors = CocosRequestExecutors(
            cocosConfiguration.configurations.map { (moduleType, configuration) ->
                IapCocosRequestExecutor(moduleType, configuration, isUseDraftCocos, okHttpClient)
            }
        )
    }
}
