/*
 * Builds ResourceNameDialogEventBus instances with its no-argument constructor. create always
 * returns the one shared factory. get and newInstance build a new bus on every call, so the
 * Singleton scope recorded in the annotation is not enforced here.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ResourceNameDialogEventBus_Factory implements Factory<ResourceNameDialogEventBus> {
  @Override
  public ResourceNameDialogEventBus get() {
    return newInstance();
  }

  public static ResourceNameDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceNameDialogEventBus newInstance() {
    return new ResourceNameDialogEventBus();
  }

  /**
   * The JVM initialises this holder class on first use of create, which gives a single factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final ResourceNameDialogEventBus_Factory INSTANCE = new ResourceNameDialogEventBus_Factory();
  }
}
