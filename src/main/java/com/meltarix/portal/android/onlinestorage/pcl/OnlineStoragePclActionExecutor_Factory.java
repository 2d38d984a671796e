/*
 * Builds OnlineStoragePclActionExecutor instances for Dagger from providers of a Context, a
 * Tracker and a CustomTabsLauncher, using the package-private constructor. The returned executor
 * still needs setAssociatedPclMessage and setOttJumpHandler from its caller before it can execute
 * some URIs.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineStoragePclActionExecutor_Factory implements Factory<OnlineStoragePclActionExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public OnlineStoragePclActionExecutor_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public OnlineStoragePclActionExecutor get() {
    // Resolves all three providers and builds a new executor on every call; this factory caches
    // nothing.
    return new OnlineStoragePclActionExecutor(contextProvider.get(), trackerProvider.get(), customTabsLauncherProvider.get());
  }

  public static OnlineStoragePclActionExecutor_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new OnlineStoragePclActionExecutor_Factory(contextProvider, trackerProvider, customTabsLauncherProvider);
  }

  /**
   * Builds an executor from values the caller already holds, bypassing the providers.
   */
  public static OnlineStoragePclActionExecutor newInstance(Context context,
      Tracker tracker, CustomTabsLauncher customTabsLauncher) {
    return new OnlineStoragePclActionExecutor(context, tracker, customTabsLauncher);
  }
}
