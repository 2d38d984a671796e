/*
 * Creates AndroidPermissions from the application Context supplied by one provider, calling the
 * constructor through newInstance() on each get().
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope metadata lets the component reuse an instance, but this factory itself keeps
 * none and builds a new one on every get().
 */
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
public final class AndroidPermissions_Factory implements Factory<AndroidPermissions> {
  private final Provider<Context> appContextProvider;

  private AndroidPermissions_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AndroidPermissions get() {
    return newInstance(appContextProvider.get());
  }

  public static AndroidPermissions_Factory create(Provider<Context> appContextProvider) {
    return new AndroidPermissions_Factory(appContextProvider);
  }

  public static AndroidPermissions newInstance(Context appContext) {
    return new AndroidPermissions(appContext);
  }
}
