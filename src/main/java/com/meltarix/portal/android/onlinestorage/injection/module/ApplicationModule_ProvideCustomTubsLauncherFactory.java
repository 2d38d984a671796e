package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies CustomTabsLauncher through ApplicationModule.provideCustomTubsLauncher.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCustomTubsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideCustomTubsLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTubsLauncher(module);
  }

  public static ApplicationModule_ProvideCustomTubsLauncherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomTubsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTubsLauncher(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTubsLauncher());
  }
}
