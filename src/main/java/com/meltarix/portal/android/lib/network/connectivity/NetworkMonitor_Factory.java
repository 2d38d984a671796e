/*
 * Creates NetworkMonitor instances from a ConnectivityClient provider and an IO CoroutineScope
 * provider. get() asks both providers for a value on every call and passes them to the
 * constructor. Any caching comes from whatever wraps this factory; DaggerConnectivityComponent
 * wraps it in DoubleCheck.
 */
package com.meltarix.portal.android.lib.network.connectivity;

import com.meltarix.portal.android.lib.network.connectivity.wrappers.ConnectivityClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.meltarix.portal.android.lib.network.connectivity.di.ConnectivityScope")
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  private final Provider<ConnectivityClient> clientProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private NetworkMonitor_Factory(Provider<ConnectivityClient> clientProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.clientProvider = clientProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public NetworkMonitor get() {
    return newInstance(clientProvider.get(), ioScopeProvider.get());
  }

  public static NetworkMonitor_Factory create(Provider<ConnectivityClient> clientProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new NetworkMonitor_Factory(clientProvider, ioScopeProvider);
  }

  // Builds a monitor directly from ready values without providers; get() delegates here, so
  // construction stays in one place.
  public static NetworkMonitor newInstance(ConnectivityClient client, CoroutineScope ioScope) {
    return new NetworkMonitor(client, ioScope);
  }
}
