/*
 * Supplies UploadServiceExecutor, which needs no dependencies. create returns one shared,
 * stateless factory held by InstanceHolder, while get() builds a new executor on every call. The
 * Singleton ScopeMetadata only records the scope; this class does not enforce it.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadServiceExecutor_Factory implements Factory<UploadServiceExecutor> {
  @Override
  public UploadServiceExecutor get() {
    return newInstance();
  }

  public static UploadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadServiceExecutor newInstance() {
    return new UploadServiceExecutor();
  }

  private static final class InstanceHolder {
    static final UploadServiceExecutor_Factory INSTANCE = new UploadServiceExecutor_Factory();
  }
}
