/*
 * Dagger-generated factory that builds a PhotoBackupRepository from six providers, passing their
 * values to its constructor in a fixed order. get resolves every provider on each call and creates
 * a new repository. The Singleton scope recorded above is applied by the component that holds this
 * factory, not by the factory itself.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoBackupRepository_Factory implements Factory<PhotoBackupRepository> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  // Supplies the CoroutineContext bound with the Dispatcher qualifier, which keeps it apart from
  // any other CoroutineContext binding.
  private final Provider<CoroutineContext> mainDispatcherProvider;

  private PhotoBackupRepository_Factory(Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CoroutineContext> mainDispatcherProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PhotoBackupRepository get() {
    // Resolves all six providers in constructor parameter order and creates a new instance on
    // every call.
    return newInstance(transferQueueHelperProvider.get(), autoUploadManagerProvider.get(), containerEventsProvider.get(), accountManagerProvider.get(), autoUploadStoreProvider.get(), mainDispatcherProvider.get());
  }

  // Used by the generated component to wrap its bindings; the factory only stores the providers.
  public static PhotoBackupRepository_Factory create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CoroutineContext> mainDispatcherProvider) {
    return new PhotoBackupRepository_Factory(transferQueueHelperProvider, autoUploadManagerProvider, containerEventsProvider, accountManagerProvider, autoUploadStoreProvider, mainDispatcherProvider);
  }

  // Builds the repository directly from ready values, without providers, in the same argument
  // order get uses.
  public static PhotoBackupRepository newInstance(TransferQueueHelper transferQueueHelper,
      AutoUploadManager autoUploadManager, ContainerEvents containerEvents,
      OnlineStorageAccountManager accountManager, AutoUploadStore autoUploadStore,
      CoroutineContext mainDispatcher) {
    return new PhotoBackupRepository(transferQueueHelper, autoUploadManager, containerEvents, accountManager, autoUploadStore, mainDispatcher);
  }
}
