/*
 * Dagger factory that builds a BackupFolderSizeHelper from an application Context, fetching the
 * Context from its provider on every get() and so returning a new helper each time.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupFolderSizeHelper_Factory implements Factory<BackupFolderSizeHelper> {
  private final Provider<Context> appContextProvider;

  // Reached only through create(), which keeps the provider without calling it.
  private BackupFolderSizeHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BackupFolderSizeHelper get() {
    return newInstance(appContextProvider.get());
  }

  public static BackupFolderSizeHelper_Factory create(Provider<Context> appContextProvider) {
    return new BackupFolderSizeHelper_Factory(appContextProvider);
  }

  // Direct construction path that get() delegates to; callers already holding a Context can use it
  // without a provider.
  public static BackupFolderSizeHelper newInstance(Context appContext) {
    return new BackupFolderSizeHelper(appContext);
  }
}
