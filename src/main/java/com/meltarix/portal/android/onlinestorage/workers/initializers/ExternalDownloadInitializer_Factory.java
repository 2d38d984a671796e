package com.meltarix.portal.android.onlinestorage.workers.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDownloadInitializer_Factory implements Factory<ExternalDownloadInitializer> {
  /**
   * Unscoped: returns a new ExternalDownloadInitializer on every call.
   */
  @Override
  public ExternalDownloadInitializer get() {
    return newInstance();
  }

  public static ExternalDownloadInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalDownloadInitializer newInstance() {
    return new ExternalDownloadInitializer();
  }

  /**
   * Created on the first create(). Class initialization makes this single shared instance
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final ExternalDownloadInitializer_Factory INSTANCE = new ExternalDownloadInitializer_Factory();
  }
}
