/*
 * Produces the ConnectivityClient by passing an Android Context and an
 * InternetNetworkRequestFactory to ConnectivityModule.provideConnectivityClient. The factory holds
 * the module instance and two providers. get() resolves both providers on every call, then goes
 * through the static method, which rejects a null result. Its scope metadata names
 * ConnectivityScope, and DaggerConnectivityComponent wraps it in DoubleCheck, so each component
 * builds the client once.
 */
package com.meltarix.portal.android.lib.network.connectivity.di;

import android.content.Context;

import com.meltarix.portal.android.lib.network.connectivity.wrappers.ConnectivityClient;
import com.meltarix.portal.android.lib.network.connectivity.wrappers.InternetNetworkRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.lib.network.connectivity.di.ConnectivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConnectivityModule_ProvideConnectivityClientFactory implements Factory<ConnectivityClient> {
  // The module instance comes in through create(), so the caller decides which module does the
  // construction; here it is the one new ConnectivityModule made per component.
  private final ConnectivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InternetNetworkRequestFactory> networkRequestFactoryProvider;

  private ConnectivityModule_ProvideConnectivityClientFactory(ConnectivityModule module,
      Provider<Context> contextProvider,
      Provider<InternetNetworkRequestFactory> networkRequestFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkRequestFactoryProvider = networkRequestFactoryProvider;
  }

  @Override
  public ConnectivityClient get() {
    return provideConnectivityClient(module, contextProvider.get(), networkRequestFactoryProvider.get());
  }

  public static ConnectivityModule_ProvideConnectivityClientFactory create(ConnectivityModule module,
      Provider<Context> contextProvider,
      Provider<InternetNetworkRequestFactory> networkRequestFactoryProvider) {
    return new ConnectivityModule_ProvideConnectivityClientFactory(module, contextProvider, networkRequestFactoryProvider);
  }

  public static ConnectivityClient provideConnectivityClient(ConnectivityModule instance,
      Context context, InternetNetworkRequestFactory networkRequestFactory) {
    // Throws NullPointerException if the module returns null, so a null client never reaches
    // NetworkMonitor.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityClient(context, networkRequestFactory));
  }
}
