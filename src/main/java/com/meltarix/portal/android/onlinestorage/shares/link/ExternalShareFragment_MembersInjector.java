/*
 * Sets the eleven dependency fields of an already constructed ExternalShareFragment from Dagger
 * providers. create stores one Provider per field through a private constructor. injectMembers
 * then calls get() on every provider once and hands each value to a static inject method, which
 * does a bare field assignment. Because each call to injectMembers asks the providers again,
 * whether fragments share an object depends on how each provider is scoped, not on this class. The
 * static inject methods write the fields directly, so those fragment fields cannot be private.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * An empty QualifierMetadata records that none of the injected fields carry a qualifier
 * annotation, so each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class ExternalShareFragment_MembersInjector implements MembersInjector<ExternalShareFragment> {
  /**
   * Fields hold providers rather than values, so nothing is resolved until injectMembers runs, and
   * one injector can fill many fragments.
   */
  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * Holds a Provider of ShareLabelsProvider; its name follows the fragment field it fills rather
   * than the Provider suffix the other fields use.
   */
  private final Provider<ShareLabelsProvider> shareLabelsProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

  private final Provider<PhotoIntentLauncher> photoIntentLauncherProvider;

  /**
   * Private, so create is the only way to build an injector; no argument is null-checked, and a
   * null provider fails with a NullPointerException only when injectMembers calls get on it.
   */
  private ExternalShareFragment_MembersInjector(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareLabelsProvider = shareLabelsProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.externalShareViewModelFactoryProvider = externalShareViewModelFactoryProvider;
    this.photoIntentLauncherProvider = photoIntentLauncherProvider;
  }

  /**
   * All eleven parameter types differ, so passing providers in the wrong order fails to compile
   * rather than filling a field with the wrong object.
   */
  public static MembersInjector<ExternalShareFragment> create(
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Analytics> analyticsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ShareLabelsProvider> shareLabelsProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider,
      Provider<PhotoIntentLauncher> photoIntentLauncherProvider) {
    return new ExternalShareFragment_MembersInjector(devicePerformanceIndicatorProvider, exceptionHelperProvider, analyticsProvider, transferHelperProvider, androidPermissionsProvider, cloudSnackbarProvider, accountManagerProvider, shareLabelsProvider, resourceOpenerProvider, externalShareViewModelFactoryProvider, photoIntentLauncherProvider);
  }

  /**
   * Fills the fields in the order they are declared; if a provider throws, fields set before it
   * stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(ExternalShareFragment instance) {
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTransferHelper(instance, transferHelperProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectExternalShareViewModelFactory(instance, externalShareViewModelFactoryProvider.get());
    injectPhotoIntentLauncher(instance, photoIntentLauncherProvider.get());
  }

  /**
   * The annotation names the exact fragment field this method writes, which lets Dagger tie the
   * method back to that field; being static, it can set that one field without an injector or
   * provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.devicePerformanceIndicator")
  public static void injectDevicePerformanceIndicator(ExternalShareFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    // Plain assignment with no null check: passing null leaves the field null, and calling it
    // again overwrites the earlier value.
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.exceptionHelper")
  public static void injectExceptionHelper(ExternalShareFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.analytics")
  public static void injectAnalytics(ExternalShareFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.transferHelper")
  public static void injectTransferHelper(ExternalShareFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.androidPermissions")
  public static void injectAndroidPermissions(ExternalShareFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.cloudSnackbar")
  public static void injectCloudSnackbar(ExternalShareFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.accountManager")
  public static void injectAccountManager(ExternalShareFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareFragment instance,
      ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.resourceOpener")
  public static void injectResourceOpener(ExternalShareFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  /**
   * Unlike the other fields, this one is a factory type; the fragment receives the factory object
   * itself, and this injector creates no view model.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.externalShareViewModelFactory")
  public static void injectExternalShareViewModelFactory(ExternalShareFragment instance,
      ExternalShareViewModelFactory externalShareViewModelFactory) {
    instance.externalShareViewModelFactory = externalShareViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment.photoIntentLauncher")
  public static void injectPhotoIntentLauncher(ExternalShareFragment instance,
      PhotoIntentLauncher photoIntentLauncher) {
    // Last field written by injectMembers, so once it is set, every earlier field has also been
    // set for that call.
    instance.photoIntentLauncher = photoIntentLauncher;
  }
}
