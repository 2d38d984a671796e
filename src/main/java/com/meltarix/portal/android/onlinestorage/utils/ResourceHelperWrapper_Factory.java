/*
 * Provides ResourceHelperWrapper objects, which need no dependencies. create hands out one shared
 * factory, while get() and newInstance build a fresh ResourceHelperWrapper on every call.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceHelperWrapper_Factory implements Factory<ResourceHelperWrapper> {
  @Override
  public ResourceHelperWrapper get() {
    return newInstance();
  }

  public static ResourceHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceHelperWrapper newInstance() {
    return new ResourceHelperWrapper();
  }

  /**
   * The JVM initializes this holder class lazily and once, on the first read of INSTANCE.
   */
  private static final class InstanceHolder {
    static final ResourceHelperWrapper_Factory INSTANCE = new ResourceHelperWrapper_Factory();
  }
}
