/*
 * Supplies ConfirmationDialogEventBus objects through a factory that exists once per process. The
 * factory itself is handed out by create, while get and newInstance construct a fresh bus on every
 * call, with no caching at this level.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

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
public final class ConfirmationDialogEventBus_Factory implements Factory<ConfirmationDialogEventBus> {
  @Override
  public ConfirmationDialogEventBus get() {
    return newInstance();
  }

  // Returns the one shared factory from the holder class below.
  public static ConfirmationDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationDialogEventBus newInstance() {
    return new ConfirmationDialogEventBus();
  }

  // The holder class is initialised on first use of INSTANCE, and the JVM runs that initialisation
  // once and thread-safely, so the factory is created lazily without locking.
  private static final class InstanceHolder {
    static final ConfirmationDialogEventBus_Factory INSTANCE = new ConfirmationDialogEventBus_Factory();
  }
}
