/*
 * Adapts HostModule's provideAccountManager to the Factory interface. It stores the module and a
 * Context provider, and resolves the Context only when get() runs. It then passes the Context to
 * the module and rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata records the singleton scope name for this binding; get() itself caches nothing and
 * calls the module each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final HostModule module;

  private final Provider<Context> contextProvider;

  private HostModule_ProvideAccountManagerFactory(HostModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // The Context is fetched on every get(), not at construction, so whatever the provider
    // supplies at call time is used.
    return provideAccountManager(module, contextProvider.get());
  }

  public static HostModule_ProvideAccountManagerFactory create(HostModule module,
      Provider<Context> contextProvider) {
    return new HostModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager provideAccountManager(HostModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
