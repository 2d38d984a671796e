package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.apps.android.core.analytics.internal.TrackerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies TrackerStore through TrackerModule.provideTrackerStore.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackerModule_ProvideTrackerStoreFactory implements Factory<TrackerStore> {
  private final TrackerModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private TrackerModule_ProvideTrackerStoreFactory(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackerStore get() {
    return provideTrackerStore(module, preferencesProvider.get());
  }

  public static TrackerModule_ProvideTrackerStoreFactory create(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new TrackerModule_ProvideTrackerStoreFactory(module, preferencesProvider);
  }

  public static TrackerStore provideTrackerStore(TrackerModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerStore(preferences));
  }
}
