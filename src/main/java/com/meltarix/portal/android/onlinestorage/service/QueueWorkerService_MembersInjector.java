/*
 * Fills two fields of a QueueWorkerService that already exists rather than passing them to a
 * constructor. The create method keeps providers for network utilities and the account manager,
 * and injectMembers pulls one value from each and hands it to a static setter that assigns the
 * field. Until injectMembers has run, both fields keep whatever the service set itself, so code in
 * the service that runs earlier must not depend on them.
 */
package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class QueueWorkerService_MembersInjector implements MembersInjector<QueueWorkerService> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private QueueWorkerService_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers and the static
   * setters.
   */
  public static MembersInjector<QueueWorkerService> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new QueueWorkerService_MembersInjector(networkUtilsProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(QueueWorkerService instance) {
    // Network utilities are assigned before the account manager. Each call fetches new values from
    // the providers, so a second call on the same service overwrites both fields.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.networkUtils")
  public static void injectNetworkUtils(QueueWorkerService instance, NetworkUtils networkUtils) {
    // Assigns the field directly from another class in the same package, so the field in
    // QueueWorkerService cannot be private.
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(QueueWorkerService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Can be called on its own to set only this field, leaving networkUtils untouched.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
