/*
 * Fills eight dependency fields of an existing UploadPreparationWorker, one of them the
 * IO-qualified coroutine context. create bundles the eight providers into an injector;
 * injectMembers pulls one value from each provider per call and forwards it to the matching static
 * inject method, which assigns the worker field directly. The worker exists before any of this
 * runs, so its fields are unset until injectMembers returns and cannot be used from its
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import android.content.ContentResolver;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Declares Dispatcher as the qualifier in use; of the eight injected types only CoroutineContext
 * is keyed by this qualifier as well as by type.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class UploadPreparationWorker_MembersInjector implements MembersInjector<UploadPreparationWorker> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again instead of
   * reusing something captured at creation.
   */
  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilsWrapperProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperWrapperProvider;

  /**
   * Parameter order must match the arguments in create; a swap would be caught at compile time
   * only because all eight provider types here differ.
   */
  private UploadPreparationWorker_MembersInjector(
      Provider<FileImportHelper> fileImportHelperProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider) {
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.fileUtilsWrapperProvider = fileUtilsWrapperProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperWrapperProvider = resourceHelperWrapperProvider;
  }

  @Override
  public void injectMembers(UploadPreparationWorker instance) {
    // Calls run in the listed order; a provider that throws leaves the earlier fields assigned and
    // the later ones untouched, so a partly injected worker is possible if that exception is
    // caught.
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectFileUtilsWrapper(instance, fileUtilsWrapperProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    // The context fetched here is the IO-qualified one, as declared by the annotation on
    // injectIoDispatcher.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectCloudAppMonProxy(instance, cloudAppMonProxyProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelperWrapper(instance, resourceHelperWrapperProvider.get());
  }

  /**
   * Entry point for building the injector, since the private constructor leaves no other route
   * from outside.
   */
  public static MembersInjector<UploadPreparationWorker> create(
      Provider<FileImportHelper> fileImportHelperProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CoroutineContext> ioDispatcherProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelperWrapper> resourceHelperWrapperProvider) {
    return new UploadPreparationWorker_MembersInjector(fileImportHelperProvider, fileNotificationManagerProvider, fileUtilsWrapperProvider, contentResolverProvider, ioDispatcherProvider, cloudAppMonProxyProvider, transferQueueHelperProvider, resourceHelperWrapperProvider);
  }

  /**
   * Static inject methods like this one let a caller set a single field without a full injector,
   * for example when a worker is built by hand; no null check is applied to the value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileImportHelper")
  public static void injectFileImportHelper(UploadPreparationWorker instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileNotificationManager")
  public static void injectFileNotificationManager(UploadPreparationWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.fileUtilsWrapper")
  public static void injectFileUtilsWrapper(UploadPreparationWorker instance,
      FileUtilsWrapper fileUtilsWrapper) {
    instance.fileUtilsWrapper = fileUtilsWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.contentResolver")
  public static void injectContentResolver(UploadPreparationWorker instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  /**
   * The IO Dispatcher qualifier on this method marks which CoroutineContext binding the field
   * needs; a caller invoking it directly is responsible for passing that IO context.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(UploadPreparationWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.cloudAppMonProxy")
  public static void injectCloudAppMonProxy(UploadPreparationWorker instance,
      CloudAppMonProxy cloudAppMonProxy) {
    instance.cloudAppMonProxy = cloudAppMonProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadPreparationWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker.resourceHelperWrapper")
  public static void injectResourceHelperWrapper(UploadPreparationWorker instance,
      ResourceHelperWrapper resourceHelperWrapper) {
    // Last in the order used by injectMembers; when reached through it, all seven earlier
    // assignments have already run.
    instance.resourceHelperWrapper = resourceHelperWrapper;
  }
}
