/*
 * Dagger factory that returns the PresenterProvider made by
 * ApplicationModule.providePresenterProvider, which takes no dependencies. get forwards to the
 * static method of the same name, and that method throws a NullPointerException if the module
 * hands back null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;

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
public final class ApplicationModule_ProvidePresenterProviderFactory implements Factory<PresenterProvider> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidePresenterProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PresenterProvider get() {
    // Each call reaches the module again; one shared instance would come only from scoping applied
    // outside this class.
    return providePresenterProvider(module);
  }

  public static ApplicationModule_ProvidePresenterProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePresenterProviderFactory(module);
  }

  public static PresenterProvider providePresenterProvider(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterProvider());
  }
}
