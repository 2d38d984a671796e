/*
 * Builds PhotoIntentLauncher instances for Dagger from three providers: a Context, Analytics and a
 * CloudSnackbar. create wraps the providers in a factory without reading them. get pulls one value
 * from each provider at call time and hands the three values to newInstance, which passes them to
 * the constructor in that fixed order.
 */
package com.meltarix.portal.android.onlinestorage.photo;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoIntentLauncher_Factory implements Factory<PhotoIntentLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private PhotoIntentLauncher_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  /**
   * Each call asks all three providers again, so every result is a new launcher built from
   * whatever the providers return now. The empty scope metadata names no scope under which an
   * instance would be kept.
   */
  @Override
  public PhotoIntentLauncher get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), cloudSnackbarProvider.get());
  }

  public static PhotoIntentLauncher_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new PhotoIntentLauncher_Factory(contextProvider, analyticsProvider, cloudSnackbarProvider);
  }

  /**
   * Lets callers that already hold the three values construct a launcher directly, without going
   * through providers.
   */
  public static PhotoIntentLauncher newInstance(Context context, Analytics analytics, CloudSnackbar cloudSnackbar) {
    return new PhotoIntentLauncher(context, analytics, cloudSnackbar);
  }
}
