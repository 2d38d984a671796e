/*
 * Builds ScreenViewTracker through its no-argument constructor; there are no dependencies to
 * resolve.
 */
package com.meltarix.portal.android.mail.tracking2.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenViewTracker_Factory implements Factory<ScreenViewTracker> {
  @Override
  public ScreenViewTracker get() {
    return newInstance();
  }

  public static ScreenViewTracker_Factory create() {
    // Shares one stateless factory. The holder class is initialized on the first create(), and the
    // JVM makes that initialization thread-safe. get() still returns a new tracker on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ScreenViewTracker newInstance() {
    return new ScreenViewTracker();
  }

  private static final class InstanceHolder {
    static final ScreenViewTracker_Factory INSTANCE = new ScreenViewTracker_Factory();
  }
}
