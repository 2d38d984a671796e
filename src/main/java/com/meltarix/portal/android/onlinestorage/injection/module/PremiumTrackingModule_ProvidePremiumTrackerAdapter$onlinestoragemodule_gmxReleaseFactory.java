/*
 * Exposes a PremiumTrackerAdapter built from the implementation class. get() pulls a
 * PremiumTrackerAdapterImpl from its provider and passes it to the static PremiumTrackingModule
 * method, whose result is returned as the interface type. Because that module method is static,
 * this factory holds no module instance, unlike the SmartDriveModule factories.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory implements Factory<PremiumTrackerAdapter> {
  // get() queries this provider again on each call. Whether the same implementation object is
  // reused therefore depends on the provider passed to create(), not on this factory.
  private final Provider<PremiumTrackerAdapterImpl> adapterProvider;

  private PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory(
      Provider<PremiumTrackerAdapterImpl> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PremiumTrackerAdapter get() {
    return providePremiumTrackerAdapter$onlinestoragemodule_gmxRelease(adapterProvider.get());
  }

  public static PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory create(
      Provider<PremiumTrackerAdapterImpl> adapterProvider) {
    return new PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_gmxReleaseFactory(adapterProvider);
  }

  // checkNotNullFromProvides throws when the module method yields null, so callers never receive a
  // null adapter.
  public static PremiumTrackerAdapter providePremiumTrackerAdapter$onlinestoragemodule_gmxRelease(
      PremiumTrackerAdapterImpl adapter) {
    return Preconditions.checkNotNullFromProvides(PremiumTrackingModule.providePremiumTrackerAdapter$onlinestoragemodule_gmxRelease(adapter));
  }
}
