/*
 * Dagger factory that creates a PreferenceNavigationStore from a Context, either through the
 * stored provider in get() or directly in newPreferenceNavigationStore.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceNavigationStore_Factory implements Factory<PreferenceNavigationStore> {
  private final Provider<Context> contextProvider;

  public PreferenceNavigationStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context provider and builds a new store on every call; nothing is cached.
   */
  @Override
  public PreferenceNavigationStore get() {
    return new PreferenceNavigationStore(contextProvider.get());
  }

  public static PreferenceNavigationStore_Factory create(Provider<Context> contextProvider) {
    return new PreferenceNavigationStore_Factory(contextProvider);
  }

  public static PreferenceNavigationStore newPreferenceNavigationStore(Context context) {
    return new PreferenceNavigationStore(context);
  }
}
