/*
 * Builds DevicePerformanceIndicator objects from a Context provider. create wraps the provider,
 * and each get() reads a Context and passes it through newInstance to the constructor, so every
 * call yields a new indicator.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicePerformanceIndicator_Factory implements Factory<DevicePerformanceIndicator> {
  private final Provider<Context> contextProvider;

  private DevicePerformanceIndicator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePerformanceIndicator get() {
    // The Context is fetched on each call, so each instance gets whatever the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static DevicePerformanceIndicator_Factory create(Provider<Context> contextProvider) {
    return new DevicePerformanceIndicator_Factory(contextProvider);
  }

  public static DevicePerformanceIndicator newInstance(Context context) {
    return new DevicePerformanceIndicator(context);
  }
}
