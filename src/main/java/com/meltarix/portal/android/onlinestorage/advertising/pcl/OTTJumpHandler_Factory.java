/*
 * Supplies OTTJumpHandler objects, which need no dependencies. create hands back one shared
 * factory, while get still builds a new handler each time.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTTJumpHandler_Factory implements Factory<OTTJumpHandler> {
  @Override
  public OTTJumpHandler get() {
    return newInstance();
  }

  public static OTTJumpHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OTTJumpHandler newInstance() {
    return new OTTJumpHandler();
  }

  /**
   * The JVM loads the holder class, and creates INSTANCE, only on the first create call, and it
   * does so thread-safely.
   */
  private static final class InstanceHolder {
    static final OTTJumpHandler_Factory INSTANCE = new OTTJumpHandler_Factory();
  }
}
