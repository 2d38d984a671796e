/*
 * Builds CloudDocumentsProviderEnabler objects for Dagger from a Context and a PinlockStore.
 * create only wraps the two providers and does not read them. Each later get call asks both
 * providers for a value and passes the values to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudDocumentsProviderEnabler_Factory implements Factory<CloudDocumentsProviderEnabler> {
  private final Provider<Context> contextProvider;

  private final Provider<PinlockStore> pinlockStoreProvider;

  private CloudDocumentsProviderEnabler_Factory(Provider<Context> contextProvider,
      Provider<PinlockStore> pinlockStoreProvider) {
    this.contextProvider = contextProvider;
    this.pinlockStoreProvider = pinlockStoreProvider;
  }

  @Override
  public CloudDocumentsProviderEnabler get() {
    // Dependencies are resolved here rather than in create, so every get call constructs a new
    // enabler from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), pinlockStoreProvider.get());
  }

  public static CloudDocumentsProviderEnabler_Factory create(
      Provider<Context> contextProvider, Provider<PinlockStore> pinlockStoreProvider) {
    return new CloudDocumentsProviderEnabler_Factory(contextProvider, pinlockStoreProvider);
  }

  public static CloudDocumentsProviderEnabler newInstance(Context context,
      PinlockStore pinlockStore) {
    return new CloudDocumentsProviderEnabler(context, pinlockStore);
  }
}
