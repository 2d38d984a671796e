/*
 * Dagger factory for CocosConfigCommand. Each get() constructs a new command and pulls every
 * dependency from its provider at that moment, so the providers' scoping decides whether
 * dependencies are shared between commands. create builds the factory from the same three
 * providers the constructor takes.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CocosConfigCommand_Factory implements Factory<CocosConfigCommand> {
  private final Provider<CocosServerSettings> cocosServerSettingsProvider;

  private final Provider<CrashTrackingConfig> crashTrackingConfigProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  public CocosConfigCommand_Factory(
      Provider<CocosServerSettings> cocosServerSettingsProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider) {
    this.cocosServerSettingsProvider = cocosServerSettingsProvider;
    this.crashTrackingConfigProvider = crashTrackingConfigProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
  }

  @Override
  public CocosConfigCommand get() {
    // Arguments must stay in the constructor's parameter order: server settings, crash tracking
    // config, then advertising.
    return new CocosConfigCommand(
        cocosServerSettingsProvider.get(),
        crashTrackingConfigProvider.get(),
        autoBackupAdvertisingProvider.get());
  }

  public static Factory<CocosConfigCommand> create(
      Provider<CocosServerSettings> cocosServerSettingsProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider) {
    return new CocosConfigCommand_Factory(
        cocosServerSettingsProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider);
  }
}
