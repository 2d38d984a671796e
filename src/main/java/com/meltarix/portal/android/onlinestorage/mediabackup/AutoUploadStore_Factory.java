/*
 * Builds an AutoUploadStore from a Context provider. The provider is stored by create and only
 * asked for its Context when get() runs, and that Context is passed to the store's constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadStore_Factory implements Factory<AutoUploadStore> {
  private final Provider<Context> contextProvider;

  private AutoUploadStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadStore get() {
    return newInstance(contextProvider.get());
  }

  public static AutoUploadStore_Factory create(Provider<Context> contextProvider) {
    return new AutoUploadStore_Factory(contextProvider);
  }

  /**
   * Builds a store directly from a Context that is already in hand. get() also uses this, so there
   * is a single constructor call.
   */
  public static AutoUploadStore newInstance(Context context) {
    return new AutoUploadStore(context);
  }
}
