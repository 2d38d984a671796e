/*
 * Builds AutoBackupAdvertisingMediaStore objects from two held providers, one for a Context and
 * one for a MediaStoreHelper. create() stores the providers without resolving them. Each get()
 * asks both providers for a value, Context first, and hands them to newInstance(), which calls the
 * constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoBackupAdvertisingMediaStore_Factory implements Factory<AutoBackupAdvertisingMediaStore> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  /**
   * Private, so instances come only from create().
   */
  private AutoBackupAdvertisingMediaStore_Factory(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public AutoBackupAdvertisingMediaStore get() {
    return newInstance(contextProvider.get(), mediaStoreHelperProvider.get());
  }

  public static AutoBackupAdvertisingMediaStore_Factory create(Provider<Context> contextProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new AutoBackupAdvertisingMediaStore_Factory(contextProvider, mediaStoreHelperProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the object without any provider;
   * get() also goes through here, so construction stays in one place.
   */
  public static AutoBackupAdvertisingMediaStore newInstance(Context context, MediaStoreHelper mediaStoreHelper) {
    return new AutoBackupAdvertisingMediaStore(context, mediaStoreHelper);
  }
}
