/*
 * Produces CloudAppMonProxy objects for Dagger by pairing an AppMon with a MonitoringConfig:
 * create keeps suppliers for both, and get resolves them at call time and passes them to
 * newInstance.
 */
package com.meltarix.portal.android.onlinestorage.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;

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
public final class CloudAppMonProxy_Factory implements Factory<CloudAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  // Resolved again on every get, so each proxy receives whatever config the supplier returns at
  // that moment.
  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private CloudAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    this.appMonProvider = appMonProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
  }

  @Override
  public CloudAppMonProxy get() {
    return newInstance(appMonProvider.get(), monitoringConfigProvider.get());
  }

  public static CloudAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    return new CloudAppMonProxy_Factory(appMonProvider, monitoringConfigProvider);
  }

  // Static entry point that needs no suppliers, for use when both dependencies are already at
  // hand.
  public static CloudAppMonProxy newInstance(AppMon appMon, MonitoringConfig monitoringConfig) {
    return new CloudAppMonProxy(appMon, monitoringConfig);
  }
}
