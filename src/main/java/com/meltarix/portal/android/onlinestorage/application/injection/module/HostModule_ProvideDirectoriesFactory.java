/*
 * Adapts HostModule's provideDirectories to the Factory interface. get() forwards to the static
 * helper, which calls the module, reads Directories from the application component, and rejects a
 * null result.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideDirectoriesFactory implements Factory<Directories> {
  private final HostModule module;

  private HostModule_ProvideDirectoriesFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public Directories get() {
    // No caching here; every get() repeats the module call.
    return provideDirectories(module);
  }

  public static HostModule_ProvideDirectoriesFactory create(HostModule module) {
    return new HostModule_ProvideDirectoriesFactory(module);
  }

  public static Directories provideDirectories(HostModule instance) {
    // A null Directories from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectories());
  }
}
