/*
 * Fills the dependencies of a TargetOperationFragment from seven providers held since
 * construction, so that the fragment can be used once injectMembers has run. The first six values
 * go through the static setters of ExplorerFragment_MembersInjector, so the fields it shares with
 * the explorer fragment are filled the same way as there. The seventh value, the account manager,
 * goes through this class's own setter. Callers obtain an injector through create and then call
 * injectMembers on each fragment instance.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetOperationFragment_MembersInjector implements MembersInjector<TargetOperationFragment> {
  // Each provider is asked for a value only when injectMembers runs, not at construction, so a
  // provider may hand out a new or a shared object per injection.
  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Private so that create is the only way in; it just keeps the seven providers for later calls
  // of injectMembers.
  private TargetOperationFragment_MembersInjector(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  // Sets the fields in a fixed order, the six shared explorer fields first and the account manager
  // last. Each line calls get() on its provider, so one injection calls each provider exactly
  // once. If a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(TargetOperationFragment instance) {
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, exceptionHelperProvider.get());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    ExplorerFragment_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, resourceOpenerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  // Static entry point; the argument order must match the constructor, since all seven parameters
  // are providers and a swap would only fail at run time if the types differ.
  public static MembersInjector<TargetOperationFragment> create(
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new TargetOperationFragment_MembersInjector(explorerViewModelFactoryProvider, analyticsProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, onlineStorageAccountManagerProvider);
  }

  // Writes the field directly, so the onlineStorageAccountManager field of TargetOperationFragment
  // must not be private. It is public and static so that it can also be called for an instance
  // without building an injector.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(TargetOperationFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
