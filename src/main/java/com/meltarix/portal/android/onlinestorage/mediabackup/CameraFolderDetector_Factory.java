/*
 * Dagger factory for CameraFolderDetector, which has no dependencies, so create() always returns
 * one shared factory while get() still builds a new detector on each call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraFolderDetector_Factory implements Factory<CameraFolderDetector> {
  @Override
  public CameraFolderDetector get() {
    return newInstance();
  }

  public static CameraFolderDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraFolderDetector newInstance() {
    return new CameraFolderDetector();
  }

  // The JVM initializes this holder class on first access to INSTANCE, so the shared factory is
  // created lazily and exactly once.
  private static final class InstanceHolder {
    static final CameraFolderDetector_Factory INSTANCE = new CameraFolderDetector_Factory();
  }
}
