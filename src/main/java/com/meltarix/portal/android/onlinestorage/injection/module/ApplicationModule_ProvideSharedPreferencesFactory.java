package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies SharedPreferences through ApplicationModule.provideSharedPreferences.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
