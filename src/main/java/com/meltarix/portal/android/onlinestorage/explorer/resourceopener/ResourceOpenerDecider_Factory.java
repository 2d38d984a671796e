/*
 * Produces ResourceOpenerDecider objects from nine dependencies: a Context, NetworkUtils, the
 * account manager, file and resource helper wrappers, the preview repository, an
 * ExternalDownloadInitializer, a CoroutineScope and Analytics. create captures one provider for
 * each of them. get resolves all nine in parameter order and passes them through newInstance to
 * the constructor. The scope metadata marks the binding as Singleton, but get keeps no instance,
 * so every direct call still builds a new decider. Holding a single shared decider is up to
 * whatever wraps this factory.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata names CoroutineScopeQualifier, which selects the CoroutineScope binding
 * stored in ioScopeProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourceOpenerDecider_Factory implements Factory<ResourceOpenerDecider> {
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperProvider;

  private final Provider<OOVPreviewRepository> oovPreviewRepositoryProvider;

  private final Provider<ExternalDownloadInitializer> externalDownloadProvider;

  // The decider receives a ready CoroutineScope rather than a dispatcher, unlike the explorer
  // factories in this package, which take a CoroutineContext.
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<Analytics> analyticsProvider;

  // Stores the nine providers without resolving them, so creating this factory does not build any
  // dependency.
  private ResourceOpenerDecider_Factory(Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ResourceHelperWrapper> resourceHelperProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> externalDownloadProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<Analytics> analyticsProvider) {
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.oovPreviewRepositoryProvider = oovPreviewRepositoryProvider;
    this.externalDownloadProvider = externalDownloadProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call queries all nine providers left to right, from appContext to analytics. An exception
  // from any one of them stops the remaining lookups, and no decider is returned.
  @Override
  public ResourceOpenerDecider get() {
    return newInstance(appContextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), fileUtilProvider.get(), resourceHelperProvider.get(), oovPreviewRepositoryProvider.get(), externalDownloadProvider.get(), ioScopeProvider.get(), analyticsProvider.get());
  }

  public static ResourceOpenerDecider_Factory create(Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<ResourceHelperWrapper> resourceHelperProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> externalDownloadProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<Analytics> analyticsProvider) {
    return new ResourceOpenerDecider_Factory(appContextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, fileUtilProvider, resourceHelperProvider, oovPreviewRepositoryProvider, externalDownloadProvider, ioScopeProvider, analyticsProvider);
  }

  // Forwards already-resolved values to the ResourceOpenerDecider constructor in the same order.
  // Each of the nine parameters has its own type, so a misplaced argument fails to compile.
  public static ResourceOpenerDecider newInstance(Context appContext, NetworkUtils networkUtils,
      OnlineStorageAccountManager onlineStorageAccountManager, FileUtilsWrapper fileUtil,
      ResourceHelperWrapper resourceHelper, OOVPreviewRepository oovPreviewRepository,
      ExternalDownloadInitializer externalDownload, CoroutineScope ioScope,
      Analytics analytics) {
    return new ResourceOpenerDecider(appContext, networkUtils, onlineStorageAccountManager, fileUtil, resourceHelper, oovPreviewRepository, externalDownload, ioScope, analytics);
  }
}
