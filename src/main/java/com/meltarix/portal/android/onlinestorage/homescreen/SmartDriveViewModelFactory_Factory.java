/*
 * Builds SmartDriveViewModelFactory instances for Dagger from eight providers held in final
 * fields. create stores the providers, get pulls one value from each in constructor-parameter
 * order and passes them to newInstance, and newInstance is the one place that calls the
 * constructor. get resolves every provider on each call and keeps no instance here, so any sharing
 * comes from the providers themselves.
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
 * The empty scope metadata marks the binding as unscoped at this level, which matches get keeping
 * no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartDriveViewModelFactory_Factory implements Factory<SmartDriveViewModelFactory> {
  /**
   * The eight provider fields follow the constructor's parameter order. Adding a dependency means
   * changing the fields, both parameter lists and the argument list in get together.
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
   * The constructor is private, so instances come only through create, which gives components a
   * single construction path.
   */
  private SmartDriveViewModelFactory_Factory(Provider<Context> appContextProvider,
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
  public SmartDriveViewModelFactory get() {
    // Each get asks all eight providers in order, from the context to the event bus. If any
    // provider throws, the exception propagates and no factory is built. Two calls yield two
    // separate SmartDriveViewModelFactory objects.
    return newInstance(appContextProvider.get(), hostApiProvider.get(), accountManagerProvider.get(), analyticsProvider.get(), navigationProvider.get(), onboardingProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  public static SmartDriveViewModelFactory_Factory create(Provider<Context> appContextProvider,
      Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Navigation> navigationProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveViewModelFactory_Factory(appContextProvider, hostApiProvider, accountManagerProvider, analyticsProvider, navigationProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  /**
   * This method is static, so code that already holds the dependencies can build the factory
   * without providers. Arguments are forwarded unchanged, including any nulls.
   */
  public static SmartDriveViewModelFactory newInstance(Context appContext, HostApi hostApi,
      OnlineStorageAccountManager accountManager, Analytics analytics, Navigation navigation,
      Onboarding onboarding, AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    return new SmartDriveViewModelFactory(appContext, hostApi, accountManager, analytics, navigation, onboarding, androidPermissions, singleEventStoragePermissionRevokedEventBus);
  }
}
