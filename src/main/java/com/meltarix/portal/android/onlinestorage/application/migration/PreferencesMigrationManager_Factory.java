/*
 * Dagger factory for PreferencesMigrationManager: get builds a new instance on every call from the
 * current values of the context and host account manager providers, and
 * newPreferencesMigrationManager does the same from values passed in directly.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationManager_Factory implements Factory<PreferencesMigrationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<HostAccountManager> hostAccountMangerProvider;

  public PreferencesMigrationManager_Factory(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountMangerProvider) {
    this.contextProvider = contextProvider;
    this.hostAccountMangerProvider = hostAccountMangerProvider;
  }

  @Override
  public PreferencesMigrationManager get() {
    return new PreferencesMigrationManager(contextProvider.get(), hostAccountMangerProvider.get());
  }

  public static PreferencesMigrationManager_Factory create(Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountMangerProvider) {
    return new PreferencesMigrationManager_Factory(contextProvider, hostAccountMangerProvider);
  }

  public static PreferencesMigrationManager newPreferencesMigrationManager(Context context,
      HostAccountManager hostAccountManger) {
    return new PreferencesMigrationManager(context, hostAccountManger);
  }
}
