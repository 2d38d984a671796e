/*
 * Fills the two injected fields of an existing AutoUploadWorker. injectMembers reads an
 * AutoUploadManager and an IO CoroutineContext from their providers and writes them through the
 * static inject methods, manager first. Nothing is built here, and calling injectMembers again
 * replaces both fields with newly fetched values.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class AutoUploadWorker_MembersInjector implements MembersInjector<AutoUploadWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  /**
   * Supplies the CoroutineContext qualified by Dispatcher with the IO choice, as declared on
   * injectIoDispatcher.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private AutoUploadWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<AutoUploadWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AutoUploadWorker_MembersInjector(autoUploadManagerProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(AutoUploadWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * Writes straight to the worker's field, which must therefore be visible within this package. It
   * can be called alone to set the manager without any provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  /**
   * If the manager provider throws during injectMembers, this method is not reached, and
   * ioDispatcher keeps its previous value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(AutoUploadWorker instance, CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
