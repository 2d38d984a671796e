/*
 * A Dagger Factory that assembles PdfPreviewViewModelFactory from seven dependencies: context,
 * file utilities, the OOV preview repository, an external download initializer, an IO dispatcher,
 * a main coroutine scope and the account manager. create stores the providers. Each get() takes
 * one value from every provider, in constructor order, and passes them to newInstance.
 * QualifierMetadata lists Dispatcher and CoroutineScopeQualifier, which pick the CoroutineContext
 * binding and the CoroutineScope binding. The empty ScopeMetadata leaves the binding unscoped, so
 * each get() returns a new view-model factory.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({
    "com.meltarix.portal.android.lib.di.async.Dispatcher",
    "com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfPreviewViewModelFactory_Factory implements Factory<PdfPreviewViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<FileUtilsWrapper> fileUtilProvider;

  private final Provider<OOVPreviewRepository> oovPreviewRepositoryProvider;

  // Typed as ExternalDownloadInitializer and passed as the workInitializer constructor argument.
  private final Provider<ExternalDownloadInitializer> workInitializerProvider;

  // Filled from the CoroutineContext binding qualified with Dispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  // Filled from the CoroutineScope binding qualified with CoroutineScopeQualifier.
  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private PdfPreviewViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider,
      Provider<CoroutineContext> ioDispatcherProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.oovPreviewRepositoryProvider = oovPreviewRepositoryProvider;
    this.workInitializerProvider = workInitializerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public PdfPreviewViewModelFactory get() {
    // Makes seven provider calls per get(). Argument order must follow the constructor: context,
    // file utilities, repository, initializer, dispatcher, scope, account manager. The repository
    // value comes from its Singleton-marked binding, while every other value is fetched fresh from
    // its provider.
    return newInstance(contextProvider.get(), fileUtilProvider.get(), oovPreviewRepositoryProvider.get(), workInitializerProvider.get(), ioDispatcherProvider.get(), mainScopeProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  // Only wires the providers together; nothing is constructed until get().
  public static PdfPreviewViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<FileUtilsWrapper> fileUtilProvider,
      Provider<OOVPreviewRepository> oovPreviewRepositoryProvider,
      Provider<ExternalDownloadInitializer> workInitializerProvider,
      Provider<CoroutineContext> ioDispatcherProvider, Provider<CoroutineScope> mainScopeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new PdfPreviewViewModelFactory_Factory(contextProvider, fileUtilProvider, oovPreviewRepositoryProvider, workInitializerProvider, ioDispatcherProvider, mainScopeProvider, onlineStorageAccountManagerProvider);
  }

  // Lets code that already holds all seven values build the view-model factory without providers.
  public static PdfPreviewViewModelFactory newInstance(Context context,
      FileUtilsWrapper fileUtil, OOVPreviewRepository oovPreviewRepository,
      ExternalDownloadInitializer workInitializer,
      CoroutineContext ioDispatcher, CoroutineScope mainScope,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new PdfPreviewViewModelFactory(context, fileUtil, oovPreviewRepository, workInitializer, ioDispatcher, mainScope, onlineStorageAccountManager);
  }
}
