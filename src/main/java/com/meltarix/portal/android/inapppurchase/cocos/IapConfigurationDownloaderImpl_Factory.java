/*
 * Assembles IapConfigurationDownloaderImpl for Dagger from five dependencies: request executors,
 * the products database, a Play Store data fetcher, a ConfigValidator and a CoroutineContext used
 * as the IO dispatcher. create stores the five providers. get resolves them in the constructor's
 * parameter order, and newInstance passes them straight to the constructor. If the ConfigValidator
 * binding is served by ConfigValidator_Factory, resolving it here also triggers a
 * FreeProductsProvider lookup.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The scope annotation records that the built type carries IAPScope. This factory still creates a
 * new object on every get, so any single-instance behaviour within that scope has to come from
 * whatever wraps the factory.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IapConfigurationDownloaderImpl_Factory implements Factory<IapConfigurationDownloaderImpl> {
  private final Provider<CocosRequestExecutors> requestExecutorsProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  // This is a plain CoroutineContext, so the constructor receives whatever context the qualified
  // binding supplies as its IO dispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private IapConfigurationDownloaderImpl_Factory(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.requestExecutorsProvider = requestExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IapConfigurationDownloaderImpl get() {
    // The providers are queried left to right: executors, database, fetcher, validator, then
    // dispatcher. If one of them throws, the later ones are not queried and no downloader is
    // constructed.
    return newInstance(requestExecutorsProvider.get(), databaseProvider.get(), playStoreDataFetcherProvider.get(), configValidatorProvider.get(), ioDispatcherProvider.get());
  }

  public static IapConfigurationDownloaderImpl_Factory create(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new IapConfigurationDownloaderImpl_Factory(requestExecutorsProvider, databaseProvider, playStoreDataFetcherProvider, configValidatorProvider, ioDispatcherProvider);
  }

  // Lets code that already holds all five dependencies build a downloader directly. That path goes
  // around the providers and any scoping applied to them.
  public static IapConfigurationDownloaderImpl newInstance(
      CocosRequestExecutors requestExecutors, ProductsDatabase database,
      PlayStoreDataFetcher playStoreDataFetcher, ConfigValidator configValidator,
      CoroutineContext ioDispatcher) {
    return new IapConfigurationDownloaderImpl(requestExecutors, database, playStoreDataFetcher, configValidator, ioDispatcher);
  }
}
