/*
 * Builds a CloudCoreDataCleaner by passing the Context from its provider to the held
 * SmartDriveModule's provideCloudCoreDataCleaner, and rejects a null result. Callers get the
 * factory through create(), which stores both arguments as given.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, unlike the PCL and database factories, so no scope is recorded for
 * this binding. get() creates a new cleaner through the module on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartDriveModule_ProvideCloudCoreDataCleanerFactory implements Factory<CloudCoreDataCleaner> {
  private final SmartDriveModule module;

  private final Provider<Context> contextProvider;

  private SmartDriveModule_ProvideCloudCoreDataCleanerFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudCoreDataCleaner get() {
    return provideCloudCoreDataCleaner(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideCloudCoreDataCleanerFactory create(SmartDriveModule module,
      Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideCloudCoreDataCleanerFactory(module, contextProvider);
  }

  // The static form takes the module explicitly, so it can be called without a factory. It throws
  // if the module method returns null.
  public static CloudCoreDataCleaner provideCloudCoreDataCleaner(SmartDriveModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudCoreDataCleaner(context));
  }
}
