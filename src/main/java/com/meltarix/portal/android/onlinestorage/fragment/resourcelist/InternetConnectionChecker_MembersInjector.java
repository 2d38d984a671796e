/*
 * Fills the two injectable fields of an InternetConnectionChecker. injectMembers fetches a
 * NetworkUtils and a CloudSnackbar from the stored providers and writes each one through its own
 * static setter. Because the setters assign instance fields directly, both fields must be visible
 * from this package rather than private.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InternetConnectionChecker_MembersInjector implements MembersInjector<InternetConnectionChecker> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private InternetConnectionChecker_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
  }

  @Override
  public void injectMembers(InternetConnectionChecker instance) {
    // Network utilities are injected first and the snackbar second, so if the cloudSnackbar
    // provider throws, networkUtils has already been set on the instance.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
  }

  public static MembersInjector<InternetConnectionChecker> create(
      Provider<NetworkUtils> networkUtilsProvider, Provider<CloudSnackbar> cloudSnackbarProvider) {
    return new InternetConnectionChecker_MembersInjector(networkUtilsProvider, cloudSnackbarProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker.networkUtils")
  public static void injectNetworkUtils(InternetConnectionChecker instance,
      NetworkUtils networkUtils) {
    // Stores whatever it is given, including null, and replaces any earlier value.
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker.cloudSnackbar")
  public static void injectCloudSnackbar(InternetConnectionChecker instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }
}
