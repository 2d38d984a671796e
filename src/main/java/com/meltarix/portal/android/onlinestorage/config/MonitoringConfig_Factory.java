/*
 * Creates MonitoringConfig objects for Dagger; create stores a Context supplier, and each get call
 * resolves a Context and passes it to newInstance, returning a new config every time.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringConfig_Factory implements Factory<MonitoringConfig> {
  private final Provider<Context> contextProvider;

  private MonitoringConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MonitoringConfig get() {
    // The Context is fetched per call, not cached in the factory.
    return newInstance(contextProvider.get());
  }

  public static MonitoringConfig_Factory create(Provider<Context> contextProvider) {
    return new MonitoringConfig_Factory(contextProvider);
  }

  // Static path for callers that already hold a Context.
  public static MonitoringConfig newInstance(Context context) {
    return new MonitoringConfig(context);
  }
}
