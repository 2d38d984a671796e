/*
 * A Dagger Factory for OOVPreviewRepository, built from a FileUtilsWrapper, an
 * OOVPreviewCommunicator and a Dispatcher-qualified CoroutineContext. create stores the providers.
 * Each get() fetches one value from each provider and passes them to newInstance. ScopeMetadata
 * marks the binding as Singleton, so the component is meant to hold one repository. This factory
 * by itself still constructs a new repository on every get().
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.repository;

import com.meltarix.portal.android.onlinestorage.oovpreview.remote.OOVPreviewCommunicator;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OOVPreviewRepository_Factory implements Factory<OOVPreviewRepository> {
  private final Provider<FileUtilsWrapper> fileUtilsWrapperProvider;

  private final Provider<OOVPreviewCommunicator> oovPreviewCommunicatorProvider;

  // Filled from the CoroutineContext binding qualified with Dispatcher.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private OOVPreviewRepository_Factory(
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<OOVPreviewCommunicator> oovPreviewCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.fileUtilsWrapperProvider = fileUtilsWrapperProvider;
    this.oovPreviewCommunicatorProvider = oovPreviewCommunicatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OOVPreviewRepository get() {
    // All three dependencies are resolved at this call, not at create time. Each call therefore
    // triggers the communicator's own providers as well.
    return newInstance(fileUtilsWrapperProvider.get(), oovPreviewCommunicatorProvider.get(), ioDispatcherProvider.get());
  }

  public static OOVPreviewRepository_Factory create(
      Provider<FileUtilsWrapper> fileUtilsWrapperProvider,
      Provider<OOVPreviewCommunicator> oovPreviewCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new OOVPreviewRepository_Factory(fileUtilsWrapperProvider, oovPreviewCommunicatorProvider, ioDispatcherProvider);
  }

  // Maps its three arguments straight onto the repository constructor, in the same order.
  public static OOVPreviewRepository newInstance(FileUtilsWrapper fileUtilsWrapper,
      OOVPreviewCommunicator oovPreviewCommunicator, CoroutineContext ioDispatcher) {
    return new OOVPreviewRepository(fileUtilsWrapper, oovPreviewCommunicator, ioDispatcher);
  }
}
