/*
 * Supplies CloudPushRequestHandler instances wired with a HostApi, a PushNetworkExecutor and a
 * CloudPushUrnProvider. create() captures one provider per dependency behind the private
 * constructor. get() resolves all three and passes them to newInstance(), a plain constructor call
 * that can also be used without providers. Nothing built is cached, so every get() returns a new
 * handler.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushRequestHandler_Factory implements Factory<CloudPushRequestHandler> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<PushNetworkExecutor> pushNetworkExecutorProvider;

  /**
   * This field holds a provider of CloudPushUrnProvider, not the URN provider itself, even though
   * its name drops the type's prefix.
   */
  private final Provider<CloudPushUrnProvider> pushUrnProvider;

  private CloudPushRequestHandler_Factory(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    this.hostApiProvider = hostApiProvider;
    this.pushNetworkExecutorProvider = pushNetworkExecutorProvider;
    this.pushUrnProvider = pushUrnProvider;
  }

  @Override
  public CloudPushRequestHandler get() {
    // The providers are queried left to right on every call: host API, then network executor, then
    // URN provider.
    return newInstance(hostApiProvider.get(), pushNetworkExecutorProvider.get(), pushUrnProvider.get());
  }

  public static CloudPushRequestHandler_Factory create(Provider<HostApi> hostApiProvider,
      Provider<PushNetworkExecutor> pushNetworkExecutorProvider,
      Provider<CloudPushUrnProvider> pushUrnProvider) {
    return new CloudPushRequestHandler_Factory(hostApiProvider, pushNetworkExecutorProvider, pushUrnProvider);
  }

  public static CloudPushRequestHandler newInstance(HostApi hostApi,
      PushNetworkExecutor pushNetworkExecutor, CloudPushUrnProvider pushUrnProvider) {
    return new CloudPushRequestHandler(hostApi, pushNetworkExecutor, pushUrnProvider);
  }
}
