/*
 * Builds ExplorerRepository objects for Dagger from five dependencies: the account manager, a
 * ResourceHelper, a ContentObserverToRxJavaConverter, a ResourceListSorter and a CoroutineContext.
 * create stores their providers. get resolves each provider once per call and passes the values to
 * newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Only one qualifier, Dispatcher, is listed, so one of the five inputs is bound under that
 * qualifier rather than by its type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class ExplorerRepository_Factory implements Factory<ExplorerRepository> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The converter is the type that ContentObserverToRxJavaConverter_Factory constructs from a
   * Context; this provider is how that object reaches the repository.
   */
  private final Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

  private final Provider<ResourceListSorter> resourceListSorterProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private ExplorerRepository_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contentObserverToRxJavaConverterProvider = contentObserverToRxJavaConverterProvider;
    this.resourceListSorterProvider = resourceListSorterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ExplorerRepository get() {
    // Arguments are evaluated left to right in constructor order. Every call builds a new
    // repository, so any sharing of a repository has to come from outside this factory.
    return newInstance(accountManagerProvider.get(), resourceHelperProvider.get(), contentObserverToRxJavaConverterProvider.get(), resourceListSorterProvider.get(), ioDispatcherProvider.get());
  }

  public static ExplorerRepository_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider,
      Provider<ResourceListSorter> resourceListSorterProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ExplorerRepository_Factory(accountManagerProvider, resourceHelperProvider, contentObserverToRxJavaConverterProvider, resourceListSorterProvider, ioDispatcherProvider);
  }

  /**
   * newInstance takes values that are already resolved, so a caller holding all five can build a
   * repository without any providers. It does no checking of its own.
   */
  public static ExplorerRepository newInstance(OnlineStorageAccountManager accountManager,
      ResourceHelper resourceHelper,
      ContentObserverToRxJavaConverter contentObserverToRxJavaConverter,
      ResourceListSorter resourceListSorter, CoroutineContext ioDispatcher) {
    return new ExplorerRepository(accountManager, resourceHelper, contentObserverToRxJavaConverter, resourceListSorter, ioDispatcher);
  }
}
