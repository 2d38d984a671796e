/*
 * Adapts a DeveloperModule to the Factory interface so injection code can ask for
 * DeveloperOptions. get() forwards to the static provideDeveloperOptions, which calls the module
 * and checks the result is not null.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperModule_ProvideDeveloperOptionsFactory implements Factory<DeveloperOptions> {
  private final DeveloperModule module;

  private DeveloperModule_ProvideDeveloperOptionsFactory(DeveloperModule module) {
    this.module = module;
  }

  @Override
  public DeveloperOptions get() {
    return provideDeveloperOptions(module);
  }

  public static DeveloperModule_ProvideDeveloperOptionsFactory create(DeveloperModule module) {
    return new DeveloperModule_ProvideDeveloperOptionsFactory(module);
  }

  public static DeveloperOptions provideDeveloperOptions(DeveloperModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; with the
    // shown module each call gets a new DeveloperOptions(false).
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperOptions());
  }
}
