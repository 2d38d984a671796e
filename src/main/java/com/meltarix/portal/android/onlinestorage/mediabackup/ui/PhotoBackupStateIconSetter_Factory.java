/*
 * Dagger factory for PhotoBackupStateIconSetter, which needs no dependencies and carries no scope.
 * The stateless factory is shared through a lazily loaded holder that create returns. get
 * delegates to newInstance and builds a new setter every time.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoBackupStateIconSetter_Factory implements Factory<PhotoBackupStateIconSetter> {
  @Override
  public PhotoBackupStateIconSetter get() {
    return newInstance();
  }

  public static PhotoBackupStateIconSetter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoBackupStateIconSetter newInstance() {
    return new PhotoBackupStateIconSetter();
  }

  private static final class InstanceHolder {
    static final PhotoBackupStateIconSetter_Factory INSTANCE = new PhotoBackupStateIconSetter_Factory();
  }
}
