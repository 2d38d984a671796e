/*
 * Supplies a PremiumTrackerAdapter by forwarding to HostModule.providePremiumTrackerAdapter and
 * checking that the result is not null.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvidePremiumTrackerAdapterFactory implements Factory<PremiumTrackerAdapter> {
   /**
    * The module is fixed at construction and reused on every get call.
    */
   private final HostModule module;

   private HostModule_ProvidePremiumTrackerAdapterFactory(HostModule module) {
      this.module = module;
   }

   @Override
   public PremiumTrackerAdapter get() {
      return providePremiumTrackerAdapter(module);
   }

   public static HostModule_ProvidePremiumTrackerAdapterFactory create(HostModule module) {
      return new HostModule_ProvidePremiumTrackerAdapterFactory(module);
   }

   /**
    * This static form lets a caller that already holds a HostModule get the adapter without
    * building a factory. It is the same call that get makes with the stored module.
    */
   public static PremiumTrackerAdapter providePremiumTrackerAdapter(HostModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.providePremiumTrackerAdapter());
   }
}
