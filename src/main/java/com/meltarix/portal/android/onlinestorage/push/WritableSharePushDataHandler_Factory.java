/*
 * Constructs WritableSharePushDataHandler from a ShareNotificationsManager, the
 * OnlineStorageAccountManager and a ResourceRepository. create() captures a provider for each
 * behind the private constructor. get() resolves them in declaration order and passes them to
 * newInstance(), which calls the constructor directly. The factory stores no built handler, so
 * each get() creates a new one. PushMessageHandler_Factory resolves this type, so a request for a
 * PushMessageHandler reaches through here to all three dependencies.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WritableSharePushDataHandler_Factory implements Factory<WritableSharePushDataHandler> {
  /**
   * ShareNotificationsManager_Factory fits this provider type, and its get() in turn resolves a
   * Context, an Analytics instance and a NotificationManagerProxy.
   */
  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private WritableSharePushDataHandler_Factory(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public WritableSharePushDataHandler get() {
    return newInstance(shareNotificationsManagerProvider.get(), onlineStorageAccountManagerProvider.get(), resourceRepositoryProvider.get());
  }

  public static WritableSharePushDataHandler_Factory create(
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new WritableSharePushDataHandler_Factory(shareNotificationsManagerProvider, onlineStorageAccountManagerProvider, resourceRepositoryProvider);
  }

  /**
   * Takes ready objects and skips every provider. The argument order follows the constructor.
   */
  public static WritableSharePushDataHandler newInstance(
      ShareNotificationsManager shareNotificationsManager,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ResourceRepository resourceRepository) {
    return new WritableSharePushDataHandler(shareNotificationsManager, onlineStorageAccountManager, resourceRepository);
  }
}
