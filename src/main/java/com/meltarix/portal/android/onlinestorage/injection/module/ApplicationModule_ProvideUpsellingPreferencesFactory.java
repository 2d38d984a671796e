/*
 * Dagger factory for UpsellingPreferences, obtained from
 * ApplicationModule.provideUpsellingPreferences with no dependencies. get delegates to the static
 * method, which returns the module's object or throws a NullPointerException if it is null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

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
public final class ApplicationModule_ProvideUpsellingPreferencesFactory implements Factory<UpsellingPreferences> {
  // This is the module instance given to create, and every get call goes through this same object.
  private final ApplicationModule module;

  private ApplicationModule_ProvideUpsellingPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UpsellingPreferences get() {
    return provideUpsellingPreferences(module);
  }

  public static ApplicationModule_ProvideUpsellingPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideUpsellingPreferencesFactory(module);
  }

  public static UpsellingPreferences provideUpsellingPreferences(ApplicationModule instance) {
    // This can be used without a factory instance: given any ApplicationModule, it calls the
    // module once per invocation.
    return Preconditions.checkNotNullFromProvides(instance.provideUpsellingPreferences());
  }
}
