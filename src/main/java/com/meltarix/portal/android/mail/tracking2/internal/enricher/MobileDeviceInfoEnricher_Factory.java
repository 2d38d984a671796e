/*
 * Builds MobileDeviceInfoEnricher objects for Dagger, whose only dependency is a
 * Tracking2ModuleAdapter drawn from the provider given to create().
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
public final class MobileDeviceInfoEnricher_Factory implements Factory<MobileDeviceInfoEnricher> {
  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private MobileDeviceInfoEnricher_Factory(Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public MobileDeviceInfoEnricher get() {
    // Resolves the adapter at call time rather than when the factory is built, and returns a new
    // enricher on each call.
    return newInstance(moduleAdapterProvider.get());
  }

  public static MobileDeviceInfoEnricher_Factory create(
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider) {
    return new MobileDeviceInfoEnricher_Factory(moduleAdapterProvider);
  }

  /**
   * Takes the adapter directly, bypassing any provider, and just invokes the constructor.
   */
  public static MobileDeviceInfoEnricher newInstance(Tracking2ModuleAdapter moduleAdapter) {
    return new MobileDeviceInfoEnricher(moduleAdapter);
  }
}
