/*
 * Builds ShareExpirityDecider objects for Dagger; the decider needs no dependencies, so the
 * factory holds no fields and create always hands back one shared factory instance.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareExpirityDecider_Factory implements Factory<ShareExpirityDecider> {
  @Override
  public ShareExpirityDecider get() {
    return newInstance();
  }

  public static ShareExpirityDecider_Factory create() {
    // The holder class is initialised by the JVM only on first use, so the shared factory is
    // created lazily and exactly once, even when several threads call create at the same time.
    return InstanceHolder.INSTANCE;
  }

  public static ShareExpirityDecider newInstance() {
    return new ShareExpirityDecider();
  }

  private static final class InstanceHolder {
    static final ShareExpirityDecider_Factory INSTANCE = new ShareExpirityDecider_Factory();
  }
}
