/*
 * Supplies EntryPointVersionProvider objects through Dagger's Factory interface. get() and
 * newInstance() each build a new object with the no-argument constructor. create() hands out one
 * shared factory, which works because the factory holds no state.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntryPointVersionProvider_Factory implements Factory<EntryPointVersionProvider> {
  @Override
  public EntryPointVersionProvider get() {
    return newInstance();
  }

  public static EntryPointVersionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntryPointVersionProvider newInstance() {
    return new EntryPointVersionProvider();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when create() first touches this class, so the
   * shared factory needs no locking.
   */
  private static final class InstanceHolder {
    static final EntryPointVersionProvider_Factory INSTANCE = new EntryPointVersionProvider_Factory();
  }
}
