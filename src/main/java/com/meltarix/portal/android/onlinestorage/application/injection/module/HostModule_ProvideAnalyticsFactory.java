/*
 * Adapts HostModule's provideAnalytics to the Factory interface. get() forwards to the static
 * helper, which calls the module and rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class HostModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final HostModule module;

  private HostModule_ProvideAnalyticsFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    // No caching happens here; each get() repeats the module call, which reads Analytics from the
    // application component.
    return provideAnalytics(module);
  }

  public static HostModule_ProvideAnalyticsFactory create(HostModule module) {
    return new HostModule_ProvideAnalyticsFactory(module);
  }

  public static Analytics provideAnalytics(HostModule instance) {
    // A null Analytics from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
