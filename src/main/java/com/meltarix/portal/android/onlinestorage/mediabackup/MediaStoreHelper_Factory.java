package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory. Every get() makes a new MediaStoreHelper with whatever context
 * the provider returns at that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaStoreHelper_Factory implements Factory<MediaStoreHelper> {
  private final Provider<Context> appContextProvider;

  private MediaStoreHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MediaStoreHelper get() {
    return newInstance(appContextProvider.get());
  }

  // Only stores the provider; the context is not read until get().
  public static MediaStoreHelper_Factory create(Provider<Context> appContextProvider) {
    return new MediaStoreHelper_Factory(appContextProvider);
  }

  public static MediaStoreHelper newInstance(Context appContext) {
    return new MediaStoreHelper(appContext);
  }
}
