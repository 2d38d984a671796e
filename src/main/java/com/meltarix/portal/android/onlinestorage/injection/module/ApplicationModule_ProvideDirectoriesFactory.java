package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies Directories through ApplicationModule.provideDirectories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDirectoriesFactory implements Factory<Directories> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideDirectoriesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Directories get() {
    return provideDirectories(module);
  }

  public static ApplicationModule_ProvideDirectoriesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDirectoriesFactory(module);
  }

  public static Directories provideDirectories(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectories());
  }
}
