/*
 * Assembles an InAppPurchaseViewModelFactory from nine dependencies, among them the billing API,
 * two coroutine contexts and the activity's Params. create() only stores the providers. Each get()
 * then resolves all nine in constructor order and passes the values to newInstance(). Callers that
 * already hold the objects can call newInstance() directly.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalytics;
import com.meltarix.portal.android.inapppurchase.billing.BillingApi;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Records the Dispatcher qualifier used on constructor parameters; it is what lets two bindings of
 * the same CoroutineContext type exist side by side in the graph.
 */
@ScopeMetadata
@QualifierMetadata(
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
)
@DaggerGenerated
public final class InAppPurchaseViewModelFactory_Factory implements Factory<InAppPurchaseViewModelFactory> {
  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<IapConfigurationDownloader> iapConfigDownloaderProvider;

  private final Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider;

  private final Provider<BillingApi> googleBillingClientProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * This field and mainDispatcherProvider have the same type, so swapping them here, in create()
   * or in get() still compiles but sends work to the other context; only the names keep them
   * apart.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<CoroutineContext> mainDispatcherProvider;

  private final Provider<PremiumAnalytics> analyticsProvider;

  /**
   * Params is a type nested in the activity, so this factory resolves only in a graph where those
   * activity parameters are bound.
   */
  private final Provider<InAppPurchaseActivity.Params> paramsProvider;

  /**
   * Private, so that instances come only from create().
   */
  private InAppPurchaseViewModelFactory_Factory(Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider,
      Provider<BillingApi> googleBillingClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<PremiumAnalytics> analyticsProvider,
      Provider<InAppPurchaseActivity.Params> paramsProvider) {
    this.productsRepoProvider = productsRepoProvider;
    this.iapConfigDownloaderProvider = iapConfigDownloaderProvider;
    this.loadProductsFacadeUseCaseProvider = loadProductsFacadeUseCaseProvider;
    this.googleBillingClientProvider = googleBillingClientProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public InAppPurchaseViewModelFactory get() {
    // Arguments must follow the constructor's parameter order. Every provider is asked again on
    // each get(), so whether two view-model factories share a dependency depends on that binding's
    // scope.
    return newInstance(productsRepoProvider.get(), iapConfigDownloaderProvider.get(), loadProductsFacadeUseCaseProvider.get(), googleBillingClientProvider.get(), crashManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), analyticsProvider.get(), paramsProvider.get());
  }

  public static InAppPurchaseViewModelFactory_Factory create(
      Provider<ProductsRepo> productsRepoProvider,
      Provider<IapConfigurationDownloader> iapConfigDownloaderProvider,
      Provider<LoadProductsFacadeUseCase> loadProductsFacadeUseCaseProvider,
      Provider<BillingApi> googleBillingClientProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CoroutineContext> mainDispatcherProvider,
      Provider<PremiumAnalytics> analyticsProvider,
      Provider<InAppPurchaseActivity.Params> paramsProvider) {
    return new InAppPurchaseViewModelFactory_Factory(productsRepoProvider, iapConfigDownloaderProvider, loadProductsFacadeUseCaseProvider, googleBillingClientProvider, crashManagerProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsProvider, paramsProvider);
  }

  /**
   * Skips the providers: the ready objects go to the constructor unchanged and in the same order.
   */
  public static InAppPurchaseViewModelFactory newInstance(ProductsRepo productsRepo,
      IapConfigurationDownloader iapConfigDownloader,
      LoadProductsFacadeUseCase loadProductsFacadeUseCase, BillingApi googleBillingClient,
      CrashManager crashManager, CoroutineContext ioDispatcher, CoroutineContext mainDispatcher,
      PremiumAnalytics analytics, InAppPurchaseActivity.Params params) {
    return new InAppPurchaseViewModelFactory(productsRepo, iapConfigDownloader, loadProductsFacadeUseCase, googleBillingClient, crashManager, ioDispatcher, mainDispatcher, analytics, params);
  }
}
