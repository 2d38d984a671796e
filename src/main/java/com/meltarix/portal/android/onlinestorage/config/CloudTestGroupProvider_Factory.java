/*
 * Creates CloudTestGroupProvider objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudTestGroupProvider_Factory implements Factory<CloudTestGroupProvider> {
  @Override
  public CloudTestGroupProvider get() {
    return newInstance();
  }

  public static CloudTestGroupProvider_Factory create() {
    // The factory holds no state, so every caller can share the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static CloudTestGroupProvider newInstance() {
    return new CloudTestGroupProvider();
  }

  // INSTANCE is built when this class is first initialised on first read, which the JVM does once,
  // so creation is lazy and thread-safe without locking.
  private static final class InstanceHolder {
    static final CloudTestGroupProvider_Factory INSTANCE = new CloudTestGroupProvider_Factory();
  }
}
