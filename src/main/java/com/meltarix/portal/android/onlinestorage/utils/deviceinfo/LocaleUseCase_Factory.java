/*
 * Builds LocaleUseCase objects from a Locale provider. create stores the provider, and each get()
 * reads a Locale and passes it through newInstance to a new LocaleUseCase.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleUseCase_Factory implements Factory<LocaleUseCase> {
  private final Provider<Locale> localeProvider;

  private LocaleUseCase_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public LocaleUseCase get() {
    // The factory does not keep the Locale, so a later call sees whatever the provider returns
    // then.
    return newInstance(localeProvider.get());
  }

  public static LocaleUseCase_Factory create(Provider<Locale> localeProvider) {
    return new LocaleUseCase_Factory(localeProvider);
  }

  public static LocaleUseCase newInstance(Locale locale) {
    return new LocaleUseCase(locale);
  }
}
