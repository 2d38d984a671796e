/*
 * Dagger members injector for SmartDriveFragment that keeps one Provider per @Inject field of the
 * fragment. injectMembers asks each provider for a value and assigns it straight to the matching
 * fragment field. The static create method builds an injector from the five providers. The static
 * inject methods let a component set one field at a time. The fragment calls injection in
 * onCreate, so all five fields are filled before onResume reads them.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartDriveFragment_MembersInjector implements MembersInjector<SmartDriveFragment> {
  /**
   * The providers are stored and not resolved here; get is called on each injection, so whether
   * instances are shared is decided by the providers.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageIntentResolver> intentResolverProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  public SmartDriveFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
  }

  public static MembersInjector<SmartDriveFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<OnlineStorageIntentResolver> intentResolverProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider) {
    return new SmartDriveFragment_MembersInjector(accountManagerProvider, hostApiProvider, trackerProvider, intentResolverProvider, onlineStoragePclActionExecutorProvider);
  }

  @Override
  public void injectMembers(SmartDriveFragment instance) {
    // All five fields are set in a fixed order, one provider call each; a provider that throws
    // leaves the later fields unset.
    injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
  }

  public static void injectAccountManager(SmartDriveFragment instance,
      OnlineStorageAccountManager accountManager) {
    // Direct assignment requires the fragment fields to be non-private and in this package, which
    // is why they are declared without a modifier.
    instance.accountManager = accountManager;
  }

  public static void injectHostApi(SmartDriveFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(SmartDriveFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectIntentResolver(SmartDriveFragment instance,
      OnlineStorageIntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectOnlineStoragePclActionExecutor(SmartDriveFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }
}
