/*
 * Dagger factory that builds the TransferQueueHelper from a TransferDatabaseHelper, an Android
 * Context, an AutoUploadStore and a CancellableExecutor. create stores the module and four
 * Providers without resolving them. get resolves them in that order and passes the values to the
 * static providerTransferQueueHelper. That method calls the module and throws a
 * NullPointerException on a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProviderTransferQueueHelperFactory implements Factory<TransferQueueHelper> {
  private final ApplicationModule module;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  // This has the same type as the output of
  // ApplicationModule_ProvideTransferServiceExecutorFactory in this package. Whether the two share
  // an instance depends on the provider given to create.
  private final Provider<CancellableExecutor> executorProvider;

  private ApplicationModule_ProviderTransferQueueHelperFactory(ApplicationModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CancellableExecutor> executorProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.contextProvider = contextProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TransferQueueHelper get() {
    // Providers are queried left to right: database helper, Context, auto-upload store, executor.
    // A failure in any of them stops the chain before the module method runs.
    return providerTransferQueueHelper(module, transferDatabaseHelperProvider.get(), contextProvider.get(), autoUploadStoreProvider.get(), executorProvider.get());
  }

  public static ApplicationModule_ProviderTransferQueueHelperFactory create(
      ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<CancellableExecutor> executorProvider) {
    return new ApplicationModule_ProviderTransferQueueHelperFactory(module, transferDatabaseHelperProvider, contextProvider, autoUploadStoreProvider, executorProvider);
  }

  // The static method and the module call both use the name providerTransferQueueHelper as
  // written, so renaming it on the module means renaming the call here as well.
  public static TransferQueueHelper providerTransferQueueHelper(ApplicationModule instance,
      TransferDatabaseHelper transferDatabaseHelper, Context context,
      AutoUploadStore autoUploadStore, CancellableExecutor executor) {
    return Preconditions.checkNotNullFromProvides(instance.providerTransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, executor));
  }
}
