/*
 * Fills an existing UploadQueueRetryingWorker with a TransferQueueHelper, an AutoUploadManager and
 * the IO-qualified coroutine context. create captures the three providers, and each injectMembers
 * call reads them once in that order and hands the values to the static inject methods, which
 * write the worker's fields directly, so the fields stay unset until injection has run.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Lists Dispatcher as the qualifier used here; it applies only to the coroutine context, not to
 * the two helper types.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class UploadQueueRetryingWorker_MembersInjector implements MembersInjector<UploadQueueRetryingWorker> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Private; create is the public route to an instance.
   */
  private UploadQueueRetryingWorker_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(UploadQueueRetryingWorker instance) {
    // A throwing provider stops the sequence, so fields after it keep their prior values while the
    // earlier ones are already written.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static MembersInjector<UploadQueueRetryingWorker> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new UploadQueueRetryingWorker_MembersInjector(transferQueueHelperProvider, autoUploadManagerProvider, ioDispatcherProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueRetryingWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueRetryingWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  /**
   * Direct callers must pass the IO-qualified context themselves, since no provider lookup happens
   * inside this method.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(UploadQueueRetryingWorker instance,
      CoroutineContext ioDispatcher) {
    // No null check; the value is stored exactly as given.
    instance.ioDispatcher = ioDispatcher;
  }
}
