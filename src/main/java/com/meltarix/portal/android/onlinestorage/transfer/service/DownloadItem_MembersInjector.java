/*
 * Sets DownloadItem's three @Inject fields from Dagger providers. DownloadItem's constructor
 * triggers this through the application component. Each injectMembers call asks every provider
 * once, in this order: queue helper, share network request, event bus notifications.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadItem_MembersInjector implements MembersInjector<DownloadItem> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  /**
   * Private; instances are made only through create.
   */
  private DownloadItem_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  @Override
  public void injectMembers(DownloadItem instance) {
    // Fresh get() calls on each injection, so whether instances are shared depends on the
    // providers' scope.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public static MembersInjector<DownloadItem> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new DownloadItem_MembersInjector(
        transferQueueHelperProvider,
        externalShareNetworkRequestProvider,
        eventBusNotificationsProvider);
  }

  /**
   * These static setters assign package-private fields directly, which is why those fields in
   * DownloadItem cannot be private.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(
      DownloadItem instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.externalShareNetworkRequest")
  public static void injectExternalShareNetworkRequest(
      DownloadItem instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.eventBusNotifications")
  public static void injectEventBusNotifications(
      DownloadItem instance, EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
