/*
 * Supplies BatchConverter objects for Dagger, and since there are no dependencies, one shared
 * factory instance serves every caller.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchConverter_Factory implements Factory<BatchConverter> {
  @Override
  public BatchConverter get() {
    return newInstance();
  }

  public static BatchConverter_Factory create() {
    // Returns the same factory on every call, because the JVM initializes InstanceHolder on first
    // use, once and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static BatchConverter newInstance() {
    return new BatchConverter();
  }

  private static final class InstanceHolder {
    static final BatchConverter_Factory INSTANCE = new BatchConverter_Factory();
  }
}
