package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies FileModule through ApplicationModule.provideFileModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFileModuleFactory implements Factory<FileModule> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideFileModuleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileModule get() {
    return provideFileModule(module);
  }

  public static ApplicationModule_ProvideFileModuleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileModuleFactory(module);
  }

  public static FileModule provideFileModule(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileModule());
  }
}
