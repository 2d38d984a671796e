/*
 * Dagger factory for SentryEventBuilderHelper. It holds a provider for each constructor argument:
 * the context, the app version history and the online storage account manager. get() builds the
 * helper from their current values. The static create method wires a factory from three providers.
 * newSentryEventBuilderHelper builds the helper directly from ready values.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentryEventBuilderHelper_Factory implements Factory<SentryEventBuilderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionHistory> appVersionHistoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public SentryEventBuilderHelper_Factory(Provider<Context> contextProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.appVersionHistoryProvider = appVersionHistoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public SentryEventBuilderHelper get() {
    // Every get() call makes a new helper and reads each provider once, in constructor order.
    // Scoping or caching is left to the providers and the component.
    return new SentryEventBuilderHelper(contextProvider.get(), appVersionHistoryProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static SentryEventBuilderHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppVersionHistory> appVersionHistoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    // Stores the providers only; none of them is read until get() is called.
    return new SentryEventBuilderHelper_Factory(contextProvider, appVersionHistoryProvider, onlineStorageAccountManagerProvider);
  }

  public static SentryEventBuilderHelper newSentryEventBuilderHelper(Context context,
      AppVersionHistory appVersionHistory, OnlineStorageAccountManager onlineStorageAccountManager) {
    // Skips the providers entirely, for callers that already hold the three dependencies.
    return new SentryEventBuilderHelper(context, appVersionHistory, onlineStorageAccountManager);
  }
}
