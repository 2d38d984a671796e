/*
 * Supplies ExternalShareAlteredEventBus objects through one shared, stateless factory. create
 * always returns the same holder instance. get and newInstance both call the no-argument
 * constructor, so each call yields a new bus; this class keeps no bus instance.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExternalShareAlteredEventBus_Factory implements Factory<ExternalShareAlteredEventBus> {
  @Override
  public ExternalShareAlteredEventBus get() {
    return newInstance();
  }

  public static ExternalShareAlteredEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareAlteredEventBus newInstance() {
    return new ExternalShareAlteredEventBus();
  }

  /**
   * The holder builds the shared factory the first time create reads INSTANCE, and class
   * initialization runs only once even when calls overlap.
   */
  private static final class InstanceHolder {
    static final ExternalShareAlteredEventBus_Factory INSTANCE = new ExternalShareAlteredEventBus_Factory();
  }
}
