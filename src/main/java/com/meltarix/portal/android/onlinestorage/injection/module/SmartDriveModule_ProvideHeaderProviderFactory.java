/*
 * Builds a HeaderProvider by passing the Context from its provider to the held SmartDriveModule,
 * and rejects a null result. create() is the only way to obtain the factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.rest.HeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, and get() asks the module for a new HeaderProvider on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartDriveModule_ProvideHeaderProviderFactory implements Factory<HeaderProvider> {
  // The module instance is held because provideHeaderProvider is an instance method. If a subclass
  // of SmartDriveModule is passed to create(), its override is the one that runs.
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  private SmartDriveModule_ProvideHeaderProviderFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderProvider get() {
    return provideHeaderProvider(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideHeaderProviderFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideHeaderProviderFactory(module, contextProvider);
  }

  public static HeaderProvider provideHeaderProvider(SmartDriveModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderProvider(context));
  }
}
