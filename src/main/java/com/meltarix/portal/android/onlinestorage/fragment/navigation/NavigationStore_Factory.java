/*
 * Creates NavigationStore instances for Dagger. get takes a Context from contextProvider and hands
 * it to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "rawtypes"
})
public final class NavigationStore_Factory implements Factory<NavigationStore> {
  private final Provider<Context> contextProvider;

  private NavigationStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // No instance is cached here, so each get call yields a new store and a fresh Context lookup.
  @Override
  public NavigationStore get() {
    return newInstance(contextProvider.get());
  }

  public static NavigationStore_Factory create(Provider<Context> contextProvider) {
    return new NavigationStore_Factory(contextProvider);
  }

  public static NavigationStore newInstance(Context context) {
    return new NavigationStore(context);
  }
}
