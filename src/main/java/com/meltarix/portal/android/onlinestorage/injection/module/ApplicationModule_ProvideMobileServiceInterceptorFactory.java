/*
 * Dagger factory for the MobileServiceInterceptor, which the module builds from an
 * OnlineStorageAccountManager. The account manager arrives through a Provider that is resolved
 * only when get runs, not at create time, so building the factory does not build the account
 * manager. The static provideMobileServiceInterceptor can be called directly when an account
 * manager is already at hand. It throws a NullPointerException if the module returns null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMobileServiceInterceptorFactory implements Factory<MobileServiceInterceptor> {
  private final ApplicationModule module;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private ApplicationModule_ProvideMobileServiceInterceptorFactory(ApplicationModule module,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public MobileServiceInterceptor get() {
    // The account manager is looked up again on each get; whether every call sees the same
    // instance depends on the provider passed to create.
    return provideMobileServiceInterceptor(module, accountManagerProvider.get());
  }

  public static ApplicationModule_ProvideMobileServiceInterceptorFactory create(
      ApplicationModule module,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new ApplicationModule_ProvideMobileServiceInterceptorFactory(module, accountManagerProvider);
  }

  public static MobileServiceInterceptor provideMobileServiceInterceptor(ApplicationModule instance,
      OnlineStorageAccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileServiceInterceptor(accountManager));
  }
}
