/*
 * Creates DeveloperPreferences objects for Dagger from a single Context. create stores a Context
 * provider, and get resolves it and calls newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.developer;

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
    "unchecked",
    "rawtypes"
})
public final class DeveloperPreferences_Factory implements Factory<DeveloperPreferences> {
  private final Provider<Context> contextProvider;

  private DeveloperPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperPreferences get() {
    // Returns a fresh DeveloperPreferences on each call, built from whatever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static DeveloperPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeveloperPreferences_Factory(contextProvider);
  }

  public static DeveloperPreferences newInstance(Context context) {
    return new DeveloperPreferences(context);
  }
}
