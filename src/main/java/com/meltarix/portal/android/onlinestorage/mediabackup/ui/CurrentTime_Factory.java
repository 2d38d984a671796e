/*
 * Dagger factory for CurrentTime, which has no dependencies and no recorded scope. create returns
 * one shared stateless factory, while get and newInstance build a fresh CurrentTime on every call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentTime_Factory implements Factory<CurrentTime> {
  @Override
  public CurrentTime get() {
    return newInstance();
  }

  public static CurrentTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTime newInstance() {
    return new CurrentTime();
  }

  private static final class InstanceHolder {
    static final CurrentTime_Factory INSTANCE = new CurrentTime_Factory();
  }
}
