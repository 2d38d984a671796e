/*
 * Supplies PclFiltersProvider instances for Dagger from two providers, one for IapPclFilter and
 * one for AutoUploadActivationPclFilter. The constructor is private, so callers get a factory
 * through create. Each get call takes one value from each provider and passes both to newInstance,
 * which calls the PclFiltersProvider constructor with them in that order.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter;

import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PclFiltersProvider_Factory implements Factory<PclFiltersProvider> {
  private final Provider<IapPclFilter> iapPclFilterProvider;

  private final Provider<AutoUploadActivationPclFilter> autoUploadActivationPclFilterProvider;

  private PclFiltersProvider_Factory(Provider<IapPclFilter> iapPclFilterProvider,
      Provider<AutoUploadActivationPclFilter> autoUploadActivationPclFilterProvider) {
    this.iapPclFilterProvider = iapPclFilterProvider;
    this.autoUploadActivationPclFilterProvider = autoUploadActivationPclFilterProvider;
  }

  // Builds a new PclFiltersProvider on every call; whether the two filters are shared between
  // calls depends on the providers given to create.
  @Override
  public PclFiltersProvider get() {
    return newInstance(iapPclFilterProvider.get(), autoUploadActivationPclFilterProvider.get());
  }

  public static PclFiltersProvider_Factory create(
      Provider<IapPclFilter> iapPclFilterProvider,
      Provider<AutoUploadActivationPclFilter> autoUploadActivationPclFilterProvider) {
    return new PclFiltersProvider_Factory(iapPclFilterProvider, autoUploadActivationPclFilterProvider);
  }

  public static PclFiltersProvider newInstance(IapPclFilter iapPclFilter,
      AutoUploadActivationPclFilter autoUploadActivationPclFilter) {
    return new PclFiltersProvider(iapPclFilter, autoUploadActivationPclFilter);
  }
}
