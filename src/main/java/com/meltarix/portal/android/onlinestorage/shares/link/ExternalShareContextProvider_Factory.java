/*
 * Supplies ExternalShareContextProvider objects through one shared, stateless factory. create
 * returns the single holder instance. get delegates to newInstance, which calls the no-argument
 * constructor, so every get call produces a separate provider object.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExternalShareContextProvider_Factory implements Factory<ExternalShareContextProvider> {
  @Override
  public ExternalShareContextProvider get() {
    return newInstance();
  }

  public static ExternalShareContextProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareContextProvider newInstance() {
    return new ExternalShareContextProvider();
  }

  /**
   * INSTANCE is built once, when create first reads it, because the holder class is initialized
   * only at that point.
   */
  private static final class InstanceHolder {
    static final ExternalShareContextProvider_Factory INSTANCE = new ExternalShareContextProvider_Factory();
  }
}
