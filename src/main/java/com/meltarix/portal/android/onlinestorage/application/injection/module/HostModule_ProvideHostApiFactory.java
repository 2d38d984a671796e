/*
 * Supplies the HostApi by calling HostModule.provideHostApi, which takes no other dependencies,
 * and rejects a null result through Dagger's checkNotNullFromProvides.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HostModule_ProvideHostApiFactory implements Factory<HostApi> {
   private final HostModule module;

   private HostModule_ProvideHostApiFactory(HostModule module) {
      this.module = module;
   }

   @Override
   public HostApi get() {
      // Nothing is cached here despite the Singleton scope metadata. Each call goes back to the
      // module, so single-instance behaviour depends on how the component holds this factory.
      return provideHostApi(module);
   }

   public static HostModule_ProvideHostApiFactory create(HostModule module) {
      return new HostModule_ProvideHostApiFactory(module);
   }

   public static HostApi provideHostApi(HostModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideHostApi());
   }
}
