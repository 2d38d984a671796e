/*
 * Creates ResourceOpener objects from a CloudSnackbar and an Analytics dependency. create stores
 * their providers, and get resolves both and calls the constructor through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so the binding has no scope and no qualified dependency.
 * Every get call therefore returns a new ResourceOpener built from freshly requested dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourceOpener_Factory implements Factory<ResourceOpener> {
  private final Provider<CloudSnackbar> cloudSnackBarProvider;

  private final Provider<Analytics> analyticsProvider;

  private ResourceOpener_Factory(Provider<CloudSnackbar> cloudSnackBarProvider,
      Provider<Analytics> analyticsProvider) {
    this.cloudSnackBarProvider = cloudSnackBarProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ResourceOpener get() {
    return newInstance(cloudSnackBarProvider.get(), analyticsProvider.get());
  }

  public static ResourceOpener_Factory create(Provider<CloudSnackbar> cloudSnackBarProvider,
      Provider<Analytics> analyticsProvider) {
    return new ResourceOpener_Factory(cloudSnackBarProvider, analyticsProvider);
  }

  // Can be called directly with existing objects. The snackbar comes first and analytics second,
  // matching the constructor.
  public static ResourceOpener newInstance(CloudSnackbar cloudSnackBar, Analytics analytics) {
    return new ResourceOpener(cloudSnackBar, analytics);
  }
}
