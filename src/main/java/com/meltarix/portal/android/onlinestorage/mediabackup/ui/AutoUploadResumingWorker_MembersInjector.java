/*
 * Fills the two injectable fields of an AutoUploadResumingWorker after the worker already exists,
 * instead of through its constructor. create captures one provider for the AutoUploadManager and
 * one for the IO CoroutineContext. injectMembers reads both providers and writes the values
 * through the static inject methods. Those methods assign the fields directly, so the fields must
 * be reachable from this package, and each method can also be called alone to set just one field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata({
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoUploadResumingWorker_MembersInjector implements MembersInjector<AutoUploadResumingWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // Bound under the Dispatcher qualifier with UipDispatchers.IO, as QualifierMetadata and the
  // annotation on injectIoDispatcher record, so it is not the plain CoroutineContext binding.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private AutoUploadResumingWorker_MembersInjector(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<AutoUploadResumingWorker> create(
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AutoUploadResumingWorker_MembersInjector(autoUploadManagerProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(AutoUploadResumingWorker instance) {
    // Sets the manager first and the dispatcher second, storing whatever each provider returns,
    // null included, without any check.
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadResumingWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker.ioDispatcher")
  public static void injectIoDispatcher(AutoUploadResumingWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
