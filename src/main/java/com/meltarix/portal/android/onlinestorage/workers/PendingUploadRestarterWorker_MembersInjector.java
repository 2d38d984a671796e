package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PendingUploadRestarterWorker_MembersInjector implements MembersInjector<PendingUploadRestarterWorker> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private PendingUploadRestarterWorker_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(PendingUploadRestarterWorker instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<PendingUploadRestarterWorker> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new PendingUploadRestarterWorker_MembersInjector(onlineStorageAccountManagerProvider, transferQueueHelperProvider, analyticsProvider, ioDispatcherProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(PendingUploadRestarterWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(PendingUploadRestarterWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.analytics")
  public static void injectAnalytics(PendingUploadRestarterWorker instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(PendingUploadRestarterWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
