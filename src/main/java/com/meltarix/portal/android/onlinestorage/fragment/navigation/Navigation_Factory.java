/*
 * Creates Navigation instances for Dagger. On each get it pulls a NavigationStore from
 * storeProvider and passes it to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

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
public final class Navigation_Factory implements Factory<Navigation> {
  private final Provider<NavigationStore> storeProvider;

  private Navigation_Factory(Provider<NavigationStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Navigation get() {
    return newInstance(storeProvider.get());
  }

  public static Navigation_Factory create(Provider<NavigationStore> storeProvider) {
    return new Navigation_Factory(storeProvider);
  }

  // newInstance builds a Navigation from a store the caller already holds, bypassing the provider.
  public static Navigation newInstance(NavigationStore store) {
    return new Navigation(store);
  }
}
