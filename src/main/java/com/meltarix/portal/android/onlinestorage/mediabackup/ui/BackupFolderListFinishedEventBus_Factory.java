/*
 * Dagger factory for BackupFolderListFinishedEventBus, whose binding carries Singleton scope in
 * ScopeMetadata. The factory holds no state, so every create returns one shared INSTANCE. Its get
 * still builds a new bus on each call, which means the scope is applied outside this class.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BackupFolderListFinishedEventBus_Factory implements Factory<BackupFolderListFinishedEventBus> {
  @Override
  public BackupFolderListFinishedEventBus get() {
    return newInstance();
  }

  public static BackupFolderListFinishedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupFolderListFinishedEventBus newInstance() {
    return new BackupFolderListFinishedEventBus();
  }

  /**
   * The holder builds the shared factory only when create first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final BackupFolderListFinishedEventBus_Factory INSTANCE = new BackupFolderListFinishedEventBus_Factory();
  }
}
