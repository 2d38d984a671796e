/*
 * Fills the two injected fields of OnAppUpdatedReceiver from Dagger providers. injectMembers pulls
 * one value from each provider and hands it to a static setter, and the setters assign the
 * package-private fields directly. The receiver calls this through its host component, so the
 * fields are set each time onReceive runs. The static setters can also be used alone to set a
 * single field on an instance.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver;

import com.meltarix.portal.android.onlinestorage.application.migration.PreferencesMigrationManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnAppUpdatedReceiver_MembersInjector implements MembersInjector<OnAppUpdatedReceiver> {
  private final Provider<PreferencesMigrationManager> preferencesMigrationManagerProvider;

  private final Provider<AppVersionHistory> appVersionHistoryProvider;

  public OnAppUpdatedReceiver_MembersInjector(
      Provider<PreferencesMigrationManager> preferencesMigrationManagerProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider) {
    this.preferencesMigrationManagerProvider = preferencesMigrationManagerProvider;
    this.appVersionHistoryProvider = appVersionHistoryProvider;
  }

  public static MembersInjector<OnAppUpdatedReceiver> create(
      Provider<PreferencesMigrationManager> preferencesMigrationManagerProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider) {
    return new OnAppUpdatedReceiver_MembersInjector(
        preferencesMigrationManagerProvider, appVersionHistoryProvider);
  }

  @Override
  public void injectMembers(OnAppUpdatedReceiver instance) {
    // Each call asks both providers again, so whether the receiver gets shared or fresh instances
    // depends on the providers' scoping.
    injectPreferencesMigrationManager(instance, preferencesMigrationManagerProvider.get());
    injectAppVersionHistory(instance, appVersionHistoryProvider.get());
  }

  /**
   * The fields are written directly, so they must stay non-private in OnAppUpdatedReceiver and in
   * the same package as this class.
   */
  public static void injectPreferencesMigrationManager(
      OnAppUpdatedReceiver instance, PreferencesMigrationManager preferencesMigrationManager) {
    instance.preferencesMigrationManager = preferencesMigrationManager;
  }

  public static void injectAppVersionHistory(
      OnAppUpdatedReceiver instance, AppVersionHistory appVersionHistory) {
    instance.appVersionHistory = appVersionHistory;
  }
}
