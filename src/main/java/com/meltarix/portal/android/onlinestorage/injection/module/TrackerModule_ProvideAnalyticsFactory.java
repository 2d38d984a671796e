/*
 * Supplies Analytics by calling provideAnalytics on the held TrackerModule, and rejects a null
 * result. The module method takes no arguments, so this factory holds no providers.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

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
public final class TrackerModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  // The module is held as an instance because provideAnalytics is called on it rather than
  // statically.
  private final TrackerModule module;

  private TrackerModule_ProvideAnalyticsFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module);
  }

  public static TrackerModule_ProvideAnalyticsFactory create(TrackerModule module) {
    return new TrackerModule_ProvideAnalyticsFactory(module);
  }

  // Throws through checkNotNullFromProvides if the module returns null.
  public static Analytics provideAnalytics(TrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
