/*
 * Supplies DownloadServiceExecutor, which needs no dependencies. The factory itself is one
 * holder-held instance created on first use of InstanceHolder. Each get call constructs a new
 * executor, so the singleton scope must be kept by the component that caches it.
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
public final class DownloadServiceExecutor_Factory implements Factory<DownloadServiceExecutor> {
  @Override
  public DownloadServiceExecutor get() {
    return newInstance();
  }

  public static DownloadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadServiceExecutor newInstance() {
    return new DownloadServiceExecutor();
  }

  // Class-loading of the holder makes INSTANCE lazy and created once.
  private static final class InstanceHolder {
    static final DownloadServiceExecutor_Factory INSTANCE = new DownloadServiceExecutor_Factory();
  }
}
