/*
 * Supplies BucketProvider instances through a Dagger factory that needs no inputs; one shared
 * factory serves all callers, while each get() builds a new BucketProvider.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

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
public final class BucketProvider_Factory implements Factory<BucketProvider> {
  @Override
  public BucketProvider get() {
    return newInstance();
  }

  public static BucketProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BucketProvider newInstance() {
    return new BucketProvider();
  }

  // The JVM initializes this nested holder class on first use, so INSTANCE is created once,
  // lazily, without explicit locking.
  private static final class InstanceHolder {
    static final BucketProvider_Factory INSTANCE = new BucketProvider_Factory();
  }
}
