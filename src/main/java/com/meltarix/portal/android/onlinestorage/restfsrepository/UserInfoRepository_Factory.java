/*
 * Builds UserInfoRepository objects from a UserInfoDbAccessor (the type UserInfoDbAccessor_Factory
 * builds from a Context), the OnlineStorageAccountManager and a Dispatcher-qualified
 * CoroutineContext. Each get() call fetches all three from their providers and forwards them to
 * the constructor through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({"com.meltarix.portal.android.lib.di.async.Dispatcher"})
@DaggerGenerated
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  // Whether repositories share one accessor depends on this provider; the accessor factory itself
  // makes a new one per call.
  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private UserInfoRepository_Factory(Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserInfoRepository get() {
    // The accessor is fetched first, so building it happens before the account manager and
    // dispatcher are requested.
    return newInstance(userInfoDbAccessorProvider.get(), onlineStorageAccountManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new UserInfoRepository_Factory(userInfoDbAccessorProvider, onlineStorageAccountManagerProvider, ioDispatcherProvider);
  }

  // Argument order follows the repository constructor: accessor, account manager, then dispatcher.
  public static UserInfoRepository newInstance(UserInfoDbAccessor userInfoDbAccessor,
      OnlineStorageAccountManager onlineStorageAccountManager, CoroutineContext ioDispatcher) {
    return new UserInfoRepository(userInfoDbAccessor, onlineStorageAccountManager, ioDispatcher);
  }
}
