/*
 * Adapts HostModule's provideCustomTubsLauncher to the Factory interface so injection code can get
 * a CustomTabsLauncher. get() forwards to the static helper, which calls the module and rejects a
 * null result.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names no scope here, so the binding is recorded as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HostModule_ProvideCustomTubsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final HostModule module;

  private HostModule_ProvideCustomTubsLauncherFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTubsLauncher(module);
  }

  public static HostModule_ProvideCustomTubsLauncherFactory create(HostModule module) {
    return new HostModule_ProvideCustomTubsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTubsLauncher(HostModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; the
    // method name keeps the module's CustomTubs spelling.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTubsLauncher());
  }
}
