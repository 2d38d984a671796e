/*
 * Creates GoogleBillingApi objects for Dagger from an application Context and a CoroutineScope.
 * create stores a Provider for each. get resolves both and builds the API through newInstance.
 */
package com.meltarix.portal.android.inapppurchase.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The CoroutineScopeQualifier is listed, so one of the two dependencies must be bound under that
 * qualifier in the component.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier")
@DaggerGenerated
public final class GoogleBillingApi_Factory implements Factory<GoogleBillingApi> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private GoogleBillingApi_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public GoogleBillingApi get() {
    // Context first, then scope, matching the constructor. A new API object comes from each call.
    return newInstance(appContextProvider.get(), ioScopeProvider.get());
  }

  public static GoogleBillingApi_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new GoogleBillingApi_Factory(appContextProvider, ioScopeProvider);
  }

  public static GoogleBillingApi newInstance(Context appContext, CoroutineScope ioScope) {
    return new GoogleBillingApi(appContext, ioScope);
  }
}
