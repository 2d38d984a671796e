/*
 * Builds UpsellingPerformer objects for Dagger from seven providers, one for each constructor
 * argument. create() stores the providers. Each get() takes one value from every provider, in the
 * order of the constructor, and passes them to newInstance(), which calls the constructor. Nothing
 * is cached here, so every get() yields a new UpsellingPerformer and asks each provider again.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata means the type is unscoped. The qualifier metadata records the one
 * qualifier used among these dependencies, so the provider wired in for that dependency comes from
 * the qualified binding.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
public final class UpsellingPerformer_Factory implements Factory<UpsellingPerformer> {
  /**
   * The seven provider fields are set once at construction and never replaced, so one factory
   * always draws from the same sources.
   */
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OTTJumpHandler> ottJumpHandlerProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Private, so create() is the only way to make a factory. The providers are stored as given with
   * no null check, so a null provider only fails later, inside get().
   */
  private UpsellingPerformer_Factory(Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<UpsellingConfig> upsellingConfigProvider, Provider<Analytics> analyticsProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.ottJumpHandlerProvider = ottJumpHandlerProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpsellingPerformer get() {
    // Providers are called left to right. If one throws, the ones after it are not called and no
    // performer is built.
    return newInstance(customTabsLauncherProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get(), contextProvider.get(), ottJumpHandlerProvider.get(), upsellingConfigProvider.get(), analyticsProvider.get());
  }

  public static UpsellingPerformer_Factory create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<UpsellingConfig> upsellingConfigProvider, Provider<Analytics> analyticsProvider) {
    return new UpsellingPerformer_Factory(customTabsLauncherProvider, onlineStorageAccountManagerProvider, okHttpClientProvider, contextProvider, ottJumpHandlerProvider, upsellingConfigProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the seven values build a performer without providers. get()
   * goes through here as well, so both paths construct it the same way.
   */
  public static UpsellingPerformer newInstance(CustomTabsLauncher customTabsLauncher,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient,
      Context context, OTTJumpHandler ottJumpHandler, UpsellingConfig upsellingConfig,
      Analytics analytics) {
    return new UpsellingPerformer(customTabsLauncher, onlineStorageAccountManager, okHttpClient, context, ottJumpHandler, upsellingConfig, analytics);
  }
}
