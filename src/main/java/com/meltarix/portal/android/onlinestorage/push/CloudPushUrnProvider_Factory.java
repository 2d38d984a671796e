/*
 * Produces CloudPushUrnProvider objects, which need no dependencies, so one shared factory serves
 * every caller while get() still builds a new CloudPushUrnProvider each time.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPushUrnProvider_Factory implements Factory<CloudPushUrnProvider> {
  @Override
  public CloudPushUrnProvider get() {
    return newInstance();
  }

  public static CloudPushUrnProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudPushUrnProvider newInstance() {
    return new CloudPushUrnProvider();
  }

  /**
   * The shared factory is created only when create() first reads INSTANCE, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final CloudPushUrnProvider_Factory INSTANCE = new CloudPushUrnProvider_Factory();
  }
}
