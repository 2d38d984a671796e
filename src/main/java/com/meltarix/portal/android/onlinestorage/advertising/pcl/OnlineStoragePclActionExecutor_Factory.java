/*
 * Assembles OnlineStoragePclActionExecutor objects from seven dependencies: a Context, Analytics,
 * a CustomTabsLauncher, an OTTJumpHandler, a PclIapActionExecutor, an OkHttpClient and an
 * UpsellingLabelBuilder. create stores seven providers. get resolves all of them in declaration
 * order, and newInstance forwards them to the constructor in that same order.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Names the qualifier used on the injected constructor's parameters. The component must therefore
 * supply the binding that carries this qualifier, not an unqualified binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
public final class OnlineStoragePclActionExecutor_Factory implements Factory<OnlineStoragePclActionExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<OTTJumpHandler> ottJumpHandlerProvider;

  private final Provider<PclIapActionExecutor> iapActionExecutorProvider;

  /**
   * Every get asks this provider for a client. Whether one client is shared across executors
   * depends on how the component binds it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  private OnlineStoragePclActionExecutor_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<PclIapActionExecutor> iapActionExecutorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.ottJumpHandlerProvider = ottJumpHandlerProvider;
    this.iapActionExecutorProvider = iapActionExecutorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public OnlineStoragePclActionExecutor get() {
    // All seven providers are called on each get. A provider that throws aborts construction
    // before the remaining ones are queried.
    return newInstance(contextProvider.get(), analyticsProvider.get(), customTabsLauncherProvider.get(), ottJumpHandlerProvider.get(), iapActionExecutorProvider.get(), okHttpClientProvider.get(), upsellingLabelBuilderProvider.get());
  }

  public static OnlineStoragePclActionExecutor_Factory create(
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<OTTJumpHandler> ottJumpHandlerProvider,
      Provider<PclIapActionExecutor> iapActionExecutorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new OnlineStoragePclActionExecutor_Factory(contextProvider, analyticsProvider, customTabsLauncherProvider, ottJumpHandlerProvider, iapActionExecutorProvider, okHttpClientProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Direct path for callers that already hold all seven dependencies. It performs no provider
   * resolution and no null checks of its own.
   */
  public static OnlineStoragePclActionExecutor newInstance(Context context, Analytics analytics,
      CustomTabsLauncher customTabsLauncher, OTTJumpHandler ottJumpHandler,
      PclIapActionExecutor iapActionExecutor, OkHttpClient okHttpClient,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new OnlineStoragePclActionExecutor(context, analytics, customTabsLauncher, ottJumpHandler, iapActionExecutor, okHttpClient, upsellingLabelBuilder);
  }
}
