/*
 * Supplies ResourceListSorter objects that need no dependencies: create returns one shared
 * factory, and every get builds a fresh sorter through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceListSorter_Factory implements Factory<ResourceListSorter> {
  @Override
  public ResourceListSorter get() {
    return newInstance();
  }

  public static ResourceListSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceListSorter newInstance() {
    return new ResourceListSorter();
  }

  /**
   * The nested holder makes the JVM build the shared factory once, when create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final ResourceListSorter_Factory INSTANCE = new ResourceListSorter_Factory();
  }
}
