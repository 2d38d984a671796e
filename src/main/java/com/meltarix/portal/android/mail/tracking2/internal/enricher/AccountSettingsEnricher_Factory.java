/*
 * Builds AccountSettingsEnricher objects for Dagger, handing each one the Tracking2ModuleAdapter
 * taken from a stored provider.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsEnricher_Factory implements Factory<AccountSettingsEnricher> {
  /**
   * Kept as an unresolved provider, so creating the factory does not build the adapter; it is
   * fetched only when get() runs.
   */
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private AccountSettingsEnricher_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public AccountSettingsEnricher get() {
    // Asks the provider afresh on each call and returns a new enricher every time, since nothing
    // is cached here.
    return newInstance(moduleAdapterProvider.get());
  }

  public static AccountSettingsEnricher_Factory create(
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    return new AccountSettingsEnricher_Factory(moduleAdapterProvider);
  }

  public static AccountSettingsEnricher newInstance(Tracking2ModuleAdapter moduleAdapter) {
    return new AccountSettingsEnricher(moduleAdapter);
  }
}
