/*
 * Builds AccountDeletionUrlProvider objects from an AccountDeletionOttProvider, the
 * OnlineStorageAccountManager and a CoroutineContext marked with the Dispatcher qualifier.
 * create() stores the three providers. get() resolves all three on each call and passes them
 * through newInstance() to the constructor, so every get() yields a new object.
 */
package com.meltarix.portal.android.onlinestorage.account.deletion;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class AccountDeletionUrlProvider_Factory implements Factory<AccountDeletionUrlProvider> {
  private final Provider<AccountDeletionOttProvider> accountDeletionOttProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * The constructor receives this as its ioDispatcher argument, and whatever CoroutineContext the
   * Dispatcher-qualified binding supplies is passed on unchanged.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private AccountDeletionUrlProvider_Factory(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.accountDeletionOttProvider = accountDeletionOttProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountDeletionUrlProvider get() {
    // The argument order is OTT provider, account manager, then dispatcher, matching newInstance()
    // and the constructor. Because all three types differ, swapping any two would fail to compile
    // rather than wire the wrong object.
    return newInstance(accountDeletionOttProvider.get(), onlineStorageAccountManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static AccountDeletionUrlProvider_Factory create(
      Provider<AccountDeletionOttProvider> accountDeletionOttProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AccountDeletionUrlProvider_Factory(accountDeletionOttProvider, onlineStorageAccountManagerProvider, ioDispatcherProvider);
  }

  public static AccountDeletionUrlProvider newInstance(
      AccountDeletionOttProvider accountDeletionOttProvider,
      OnlineStorageAccountManager onlineStorageAccountManager, CoroutineContext ioDispatcher) {
    return new AccountDeletionUrlProvider(accountDeletionOttProvider, onlineStorageAccountManager, ioDispatcher);
  }
}
