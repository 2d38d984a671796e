/*
 * Dagger factory that builds an AutoUploadActivationPclFilter from an AutoUploadManager. The graph
 * calls create once with the manager provider and then get for each filter it needs. newInstance
 * holds the bare constructor call, so code that already has a manager can build a filter without
 * going through a provider.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.pcl;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadActivationPclFilter_Factory implements Factory<AutoUploadActivationPclFilter> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private AutoUploadActivationPclFilter_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  @Override
  public AutoUploadActivationPclFilter get() {
    // The provider is read on every call and nothing is kept here, so each get returns a new
    // filter.
    return newInstance(autoUploadManagerProvider.get());
  }

  public static AutoUploadActivationPclFilter_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadActivationPclFilter_Factory(autoUploadManagerProvider);
  }

  public static AutoUploadActivationPclFilter newInstance(AutoUploadManager autoUploadManager) {
    return new AutoUploadActivationPclFilter(autoUploadManager);
  }
}
