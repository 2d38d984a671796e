package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies LocaleUseCase through ApplicationModule.provideLocaleUseCase.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLocaleUseCaseFactory implements Factory<LocaleUseCase> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideLocaleUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocaleUseCase get() {
    return provideLocaleUseCase(module);
  }

  public static ApplicationModule_ProvideLocaleUseCaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleUseCaseFactory(module);
  }

  public static LocaleUseCase provideLocaleUseCase(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleUseCase());
  }
}
