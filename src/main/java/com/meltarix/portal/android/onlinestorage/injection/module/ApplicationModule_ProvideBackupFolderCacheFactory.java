package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies BackupFolderCache through ApplicationModule.provideBackupFolderCache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBackupFolderCacheFactory implements Factory<BackupFolderCache> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideBackupFolderCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BackupFolderCache get() {
    return provideBackupFolderCache(module);
  }

  public static ApplicationModule_ProvideBackupFolderCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBackupFolderCacheFactory(module);
  }

  public static BackupFolderCache provideBackupFolderCache(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackupFolderCache());
  }
}
