/*
 * Builds LocalPclValidator objects around a PclFiltersProvider. create stores the provider, get
 * resolves it, and newInstance calls the constructor. No instance is remembered between calls, and
 * the filters provider is fetched only when get runs, not when the factory is made.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPclValidator_Factory implements Factory<LocalPclValidator> {
  private final Provider<PclFiltersProvider> filtersProvider;

  private LocalPclValidator_Factory(Provider<PclFiltersProvider> filtersProvider) {
    this.filtersProvider = filtersProvider;
  }

  @Override
  public LocalPclValidator get() {
    // A failure inside the filters provider surfaces here, when get runs.
    return newInstance(filtersProvider.get());
  }

  public static LocalPclValidator_Factory create(Provider<PclFiltersProvider> filtersProvider) {
    return new LocalPclValidator_Factory(filtersProvider);
  }

  public static LocalPclValidator newInstance(PclFiltersProvider filtersProvider) {
    return new LocalPclValidator(filtersProvider);
  }
}
