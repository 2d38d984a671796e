/*
 * Dagger factory for FolderManagerOpener. It builds the object from a single Context taken from
 * the provider on each get call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding unscoped, so every get returns a newly constructed
 * opener.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  private final Provider<Context> contextProvider;

  private FolderManagerOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderManagerOpener get() {
    return newInstance(contextProvider.get());
  }

  public static FolderManagerOpener_Factory create(Provider<Context> contextProvider) {
    return new FolderManagerOpener_Factory(contextProvider);
  }

  // Constructs directly from a plain Context without going through a provider.
  public static FolderManagerOpener newInstance(Context context) {
    return new FolderManagerOpener(context);
  }
}
