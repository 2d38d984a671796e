/*
 * Builds an UpsellingConfigMigrator from the single UpsellingConfig its provider supplies when
 * get() is called, so the factory itself keeps no config and no migrator between calls.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellingConfigMigrator_Factory implements Factory<UpsellingConfigMigrator> {
  private final Provider<UpsellingConfig> confProvider;

  private UpsellingConfigMigrator_Factory(Provider<UpsellingConfig> confProvider) {
    this.confProvider = confProvider;
  }

  @Override
  public UpsellingConfigMigrator get() {
    return newInstance(confProvider.get());
  }

  public static UpsellingConfigMigrator_Factory create(Provider<UpsellingConfig> confProvider) {
    return new UpsellingConfigMigrator_Factory(confProvider);
  }

  /**
   * Direct constructor call for code that already has a config.
   */
  public static UpsellingConfigMigrator newInstance(UpsellingConfig conf) {
    return new UpsellingConfigMigrator(conf);
  }
}
