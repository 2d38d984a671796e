/*
 * Dagger-generated factory for the event bus, whose constructor takes no arguments. create hands
 * out one shared factory, since the factory holds no state, while get builds a new bus on every
 * call and leaves the Singleton scope to the component.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleEventStoragePermissionRevokedEventBus_Factory implements Factory<SingleEventStoragePermissionRevokedEventBus> {
  @Override
  public SingleEventStoragePermissionRevokedEventBus get() {
    return newInstance();
  }

  public static SingleEventStoragePermissionRevokedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleEventStoragePermissionRevokedEventBus newInstance() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }

  // Holder idiom: the JVM builds INSTANCE on first access, which here is the first call to create.
  private static final class InstanceHolder {
    static final SingleEventStoragePermissionRevokedEventBus_Factory INSTANCE = new SingleEventStoragePermissionRevokedEventBus_Factory();
  }
}
