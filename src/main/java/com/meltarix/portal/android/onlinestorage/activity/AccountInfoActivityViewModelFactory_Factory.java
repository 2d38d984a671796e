/*
 * Builds AccountInfoActivityViewModelFactory objects for Dagger from five providers. create only
 * stores the providers, and no dependency is fetched until get() runs. Each get() pulls one value
 * from every provider, in constructor-argument order, and passes them to newInstance, which calls
 * the constructor. Nothing is cached here, so each get() yields a new factory object, and
 * newInstance also serves callers that already hold all five dependencies.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
public final class AccountInfoActivityViewModelFactory_Factory implements Factory<AccountInfoActivityViewModelFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AccountAvatarRepository> accountAvatarRepositoryProvider;

  /**
   * Its value reaches the view-model factory as the ioDispatcher constructor argument.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private AccountInfoActivityViewModelFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.accountDeletionUrlProvider = accountDeletionUrlProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountInfoActivityViewModelFactory get() {
    // Providers are queried left to right, so any side effect or failure in a provider surfaces in
    // this order: analytics, deletion URL provider, host API, avatar repository, then dispatcher.
    return newInstance(analyticsProvider.get(), accountDeletionUrlProvider.get(), hostApiProvider.get(), accountAvatarRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AccountInfoActivityViewModelFactory_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<AccountDeletionUrlProvider> accountDeletionUrlProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AccountAvatarRepository> accountAvatarRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AccountInfoActivityViewModelFactory_Factory(analyticsProvider, accountDeletionUrlProvider, hostApiProvider, accountAvatarRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor directly, with arguments in the same order that get() passes them.
   */
  public static AccountInfoActivityViewModelFactory newInstance(Analytics analytics,
      AccountDeletionUrlProvider accountDeletionUrlProvider, HostApi hostApi,
      AccountAvatarRepository accountAvatarRepository, CoroutineContext ioDispatcher) {
    return new AccountInfoActivityViewModelFactory(analytics, accountDeletionUrlProvider, hostApi, accountAvatarRepository, ioDispatcher);
  }
}
