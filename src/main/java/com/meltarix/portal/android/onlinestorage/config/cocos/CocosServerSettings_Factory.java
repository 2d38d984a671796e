/*
 * Dagger factory for CocosServerSettings. Each get() creates a new instance from the current
 * values of the context, account manager and auto-upload manager providers. create is the static
 * entry point that wraps those same three providers. Constructor arguments must keep the order
 * context, account manager, auto-upload manager.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CocosServerSettings_Factory implements Factory<CocosServerSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public CocosServerSettings_Factory(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  @Override
  public CocosServerSettings get() {
    return new CocosServerSettings(
        contextProvider.get(), accountManagerProvider.get(), autoUploadManagerProvider.get());
  }

  public static Factory<CocosServerSettings> create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new CocosServerSettings_Factory(
        contextProvider, accountManagerProvider, autoUploadManagerProvider);
  }
}
