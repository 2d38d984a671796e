package com.meltarix.portal.android.lib.network.connectivity.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternetNetworkRequestFactory_Factory implements Factory<InternetNetworkRequestFactory> {
  @Override
  public InternetNetworkRequestFactory get() {
    return newInstance();
  }

  public static InternetNetworkRequestFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InternetNetworkRequestFactory newInstance() {
    return new InternetNetworkRequestFactory();
  }

  private static final class InstanceHolder {
    static final InternetNetworkRequestFactory_Factory INSTANCE = new InternetNetworkRequestFactory_Factory();
  }
}
