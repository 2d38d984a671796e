/*
 * Supplies a ResourceHelper from HostModule.provideResourceHelper, using only the module passed to
 * create and failing fast on a null return.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
   private final HostModule module;

   /**
    * The constructor is private, so create is the only way to build this factory from outside.
    */
   private HostModule_ProvideResourceHelperFactory(HostModule module) {
      this.module = module;
   }

   @Override
   public ResourceHelper get() {
      // Each call runs the module method again. The factory holds no instance of its own, whatever
      // the Singleton metadata says.
      return provideResourceHelper(module);
   }

   public static HostModule_ProvideResourceHelperFactory create(HostModule module) {
      return new HostModule_ProvideResourceHelperFactory(module);
   }

   public static ResourceHelper provideResourceHelper(HostModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper());
   }
}
