/*
 * Builds QuotaHelper instances from eight providers, one for each constructor dependency, for the
 * dependency-injection framework. create wires the providers into a factory once. Each later get()
 * pulls a current value from every provider and passes them all to newInstance, which calls the
 * QuotaHelper constructor. The factory keeps no QuotaHelper of its own, and the empty
 * ScopeMetadata marks no scope, so every get() yields a new QuotaHelper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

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
public final class QuotaHelper_Factory implements Factory<QuotaHelper> {
  // Providers are held instead of resolved values, so each dependency is requested only when get()
  // runs, and again on every get().
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingPreferences> upsellingPreferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  // Private, so instances are obtained only through create.
  private QuotaHelper_Factory(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.upsellingPreferencesProvider = upsellingPreferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.hostApiProvider = hostApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public QuotaHelper get() {
    // Resolves the providers in constructor order. Whether a provider returns a shared or a fresh
    // object is up to that provider, but the QuotaHelper built from them is always new. If a
    // provider throws, no helper is built.
    return newInstance(contextProvider.get(), upsellingPreferencesProvider.get(), upsellingConfigProvider.get(), quotaNotificationBuilderProvider.get(), hostApiProvider.get(), analyticsProvider.get(), onlineStorageAccountManagerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  // Only stores the providers. Nothing is resolved or constructed until get() is called.
  public static QuotaHelper_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingPreferences> upsellingPreferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> hostApiProvider, Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaHelper_Factory(contextProvider, upsellingPreferencesProvider, upsellingConfigProvider, quotaNotificationBuilderProvider, hostApiProvider, analyticsProvider, onlineStorageAccountManagerProvider, upsellingLabelBuilderProvider);
  }

  // Lets callers that already hold the dependencies build a QuotaHelper directly, reaching its
  // package-private constructor from the same package. The argument order must match that
  // constructor exactly, since several parameters would still compile if swapped only when types
  // coincide.
  public static QuotaHelper newInstance(Context context, UpsellingPreferences upsellingPreferences,
      UpsellingConfig upsellingConfig, QuotaNotificationBuilder quotaNotificationBuilder,
      HostApi hostApi, Analytics analytics,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaHelper(context, upsellingPreferences, upsellingConfig, quotaNotificationBuilder, hostApi, analytics, onlineStorageAccountManager, upsellingLabelBuilder);
  }
}
