/*
 * Dagger factory that builds a new DevicePerformanceIndicator from the provided context on each
 * get(); newInstance takes the context directly, and create only stores the provider, so nothing
 * is resolved until get() is called.
 */
package com.meltarix.portal.android.onlinestorage.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePerformanceIndicator_Factory implements Factory<DevicePerformanceIndicator> {
  private final Provider<Context> contextProvider;

  public DevicePerformanceIndicator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePerformanceIndicator get() {
    return newInstance(contextProvider.get());
  }

  public static DevicePerformanceIndicator_Factory create(Provider<Context> contextProvider) {
    return new DevicePerformanceIndicator_Factory(contextProvider);
  }

  public static DevicePerformanceIndicator newInstance(Context context) {
    return new DevicePerformanceIndicator(context);
  }
}
