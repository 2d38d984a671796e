/*
 * Fills five fields of the worker after it has been constructed: the request executor, the account
 * manager, the notification channel manager, the notification factory and a coroutine context for
 * IO. injectMembers pulls one value from each provider in that order and hands each value to a
 * static inject method that writes the matching field. The static methods can also be called on
 * their own, so code holding the values can set one field without the providers.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * The class-level qualifier notes that one injected value, the coroutine context, is bound under
 * the Dispatcher qualifier rather than as a plain CoroutineContext.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class ObfuscatedIapUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedIapUserIdWorker> {
  /**
   * All five providers are kept for the injector's lifetime and asked again on every injectMembers
   * call. Whether two injected workers share values therefore depends on each binding's scope.
   */
  private final Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<NotificationChannelManager> channelManagerProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  /**
   * This provider supplies the CoroutineContext qualified as the IO dispatcher, and an unqualified
   * CoroutineContext binding would not satisfy it.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private ObfuscatedIapUserIdWorker_MembersInjector(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NotificationChannelManager> channelManagerProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(ObfuscatedIapUserIdWorker instance) {
    // Fields are written in a fixed order, and each provider is resolved just before its own field
    // is set. If a provider throws, the fields already set stay set and the rest stay unassigned.
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<ObfuscatedIapUserIdWorker> create(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<NotificationChannelManager> channelManagerProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ObfuscatedIapUserIdWorker_MembersInjector(requestExecutorProvider, onlineStorageAccountManagerProvider, channelManagerProvider, notificationFactoryProvider, ioDispatcherProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.requestExecutor")
  public static void injectRequestExecutor(ObfuscatedIapUserIdWorker instance,
      ObfuscatedIapUserIdNetworkExecutor requestExecutor) {
    instance.requestExecutor = requestExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ObfuscatedIapUserIdWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.channelManager")
  public static void injectChannelManager(ObfuscatedIapUserIdWorker instance,
      NotificationChannelManager channelManager) {
    instance.channelManager = channelManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.notificationFactory")
  public static void injectNotificationFactory(ObfuscatedIapUserIdWorker instance,
      NotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  /**
   * The Dispatcher annotation with the IO value records which qualified dispatcher binding feeds
   * this field. The method body is an ordinary assignment.
   */
  @Dispatcher(uipDispatcher = UipDispatchers.IO)
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.ioDispatcher")
  public static void injectIoDispatcher(ObfuscatedIapUserIdWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
