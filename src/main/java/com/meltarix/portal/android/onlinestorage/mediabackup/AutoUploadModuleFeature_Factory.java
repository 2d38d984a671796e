/*
 * Builds an AutoUploadModuleFeature from three providers: the AutoUploadManager, the
 * AutoUploadStore and the CurrentTime. get() resolves all three and passes them to newInstance,
 * which calls the constructor. create is the only way to get a factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so nothing marks this binding as shared. Each call to get() builds
 * a new feature object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadModuleFeature_Factory implements Factory<AutoUploadModuleFeature> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private AutoUploadModuleFeature_Factory(Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  /**
   * Resolves the manager, then the store, then the current time, in argument order. If the manager
   * provider throws, the other two are never asked.
   */
  @Override
  public AutoUploadModuleFeature get() {
    return newInstance(
        autoUploadManagerProvider.get(), autoUploadStoreProvider.get(), currentTimeProvider.get());
  }

  public static AutoUploadModuleFeature_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AutoUploadModuleFeature_Factory(autoUploadManagerProvider, autoUploadStoreProvider, currentTimeProvider);
  }

  public static AutoUploadModuleFeature newInstance(AutoUploadManager autoUploadManager,
      AutoUploadStore autoUploadStore, CurrentTime currentTime) {
    return new AutoUploadModuleFeature(autoUploadManager, autoUploadStore, currentTime);
  }
}
