/*
 * Assembles the connectivity graph. A Builder collects an Android Context and a CoroutineScope,
 * and build() creates the component with a fresh ConnectivityModule. The component wires providers
 * so that the ConnectivityClient and the NetworkMonitor are each created lazily, at most once per
 * component, and connectivityClient() returns that single NetworkMonitor. Both bindings must be
 * supplied, in any order, before build().
 */
package com.meltarix.portal.android.lib.network.connectivity.di;

import android.content.Context;

import com.meltarix.portal.android.lib.network.connectivity.NetworkMonitor;
import com.meltarix.portal.android.lib.network.connectivity.NetworkMonitor_Factory;
import com.meltarix.portal.android.lib.network.connectivity.wrappers.ConnectivityClient;
import com.meltarix.portal.android.lib.network.connectivity.wrappers.InternetNetworkRequestFactory_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerConnectivityComponent {
  private DaggerConnectivityComponent() {
  }

  public static ConnectivityComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConnectivityComponent.Builder {
    private CoroutineScope bindInstance;

    private Context bindContext;

    @Override
    public Builder bindInstance(CoroutineScope scope) {
      // Null is rejected as soon as it is bound, so the checks in build() only catch a binding
      // that was never called.
      this.bindInstance = Preconditions.checkNotNull(scope);
      return this;
    }

    @Override
    public Builder bindContext(Context context) {
      this.bindContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ConnectivityComponent build() {
      // Throws IllegalStateException naming the missing type. Context is checked first, so if both
      // bindings are missing the error names Context.
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      Preconditions.checkBuilderRequirement(bindInstance, CoroutineScope.class);
      return new ConnectivityComponentImpl(new ConnectivityModule(), bindInstance, bindContext);
    }
  }

  private static final class ConnectivityComponentImpl implements ConnectivityComponent {
    private final ConnectivityComponentImpl connectivityComponentImpl = this;

    private Provider<Context> bindContextProvider;

    private Provider<ConnectivityClient> provideConnectivityClientProvider;

    private Provider<CoroutineScope> bindInstanceProvider;

    private Provider<NetworkMonitor> networkMonitorProvider;

    ConnectivityComponentImpl(ConnectivityModule connectivityModule,
        CoroutineScope bindInstanceParam, Context bindContextParam) {

      initialize(connectivityModule, bindInstanceParam, bindContextParam);
    }

    private void initialize(final ConnectivityModule connectivityModule,
        final CoroutineScope bindInstanceParam, final Context bindContextParam) {
      this.bindContextProvider = InstanceFactory.create(bindContextParam);
      // DoubleCheck memoizes the client: the first get() builds it from the bound context and a
      // request factory, and later calls return that same instance.
      this.provideConnectivityClientProvider = DoubleCheck.provider(ConnectivityModule_ProvideConnectivityClientFactory.create(connectivityModule, bindContextProvider, InternetNetworkRequestFactory_Factory.create()));
      this.bindInstanceProvider = InstanceFactory.create(bindInstanceParam);
      // This must run after the client provider is assigned, because the monitor factory captures
      // that provider reference at this point. The monitor is also memoized, so every
      // connectivityClient() call returns the same NetworkMonitor.
      this.networkMonitorProvider = DoubleCheck.provider(NetworkMonitor_Factory.create(provideConnectivityClientProvider, bindInstanceProvider));
    }

    @Override
    public NetworkMonitor connectivityClient() {
      return networkMonitorProvider.get();
    }
  }
}
