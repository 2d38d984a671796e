/*
 * Supplies SmartDriveViewModel objects to Dagger using the same eight dependencies, in the same
 * order, as the view model factory in this package. create captures the providers, get resolves
 * them and delegates to newInstance, and newInstance invokes the view model constructor. No
 * instance is retained, so each get produces a new view model, and its lifetime is left to whoever
 * calls get.
 */
package com.meltarix.portal.android.onlinestorage.homescreen;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, which is consistent with get building a new view model on every call
 * instead of reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveViewModel_Factory implements Factory<SmartDriveViewModel> {
  /**
   * Providers rather than instances are stored, so dependencies are resolved at each get and not
   * when this factory is created.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * The constructor is private, so create is the only entry point. It passes the eight providers
   * through unchanged and unchecked.
   */
  private SmartDriveViewModel_Factory(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.appContextProvider = appContextProvider;
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.onboardingProvider = onboardingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  @Override
  public SmartDriveViewModel get() {
    // Java evaluates these arguments left to right, so the context provider runs first and the
    // event bus provider last. If one throws, the later providers are not asked and no view model
    // is returned. All eight parameter types differ, so a reordering that mismatches newInstance
    // fails to compile.
    return newInstance(appContextProvider.get(), hostApiProvider.get(), accountManagerProvider.get(), analyticsProvider.get(), navigationProvider.get(), onboardingProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  public static SmartDriveViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveViewModel_Factory(appContextProvider, hostApiProvider, accountManagerProvider, analyticsProvider, navigationProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * This method is public and static, so code holding the eight dependencies can build a view
   * model directly without going through any provider.
   */
  public static SmartDriveViewModel newInstance(Context appContext, HostApi hostApi,
      OnlineStorageAccountManager accountManager, Analytics analytics, Navigation navigation,
      Onboarding onboarding, AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    return new SmartDriveViewModel(appContext, hostApi, accountManager, analytics, navigation, onboarding, androidPermissions, singleEventStoragePermissionRevokedEventBus);
  }
}
