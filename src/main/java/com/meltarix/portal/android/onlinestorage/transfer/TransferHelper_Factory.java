package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransferHelper_Factory implements Factory<TransferHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  private TransferHelper_Factory(Provider<Context> contextProvider, Provider<CancellableExecutor> cancellableExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public TransferHelper get() {
    return newInstance(contextProvider.get(), cancellableExecutorProvider.get(), onlineStorageAccountManagerProvider.get(), cloudAppMonProxyProvider.get());
  }

  public static TransferHelper_Factory create(Provider<Context> contextProvider, Provider<CancellableExecutor> cancellableExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new TransferHelper_Factory(contextProvider, cancellableExecutorProvider, onlineStorageAccountManagerProvider, cloudAppMonProxyProvider);
  }

  public static TransferHelper newInstance(Context context, CancellableExecutor cancellableExecutor, OnlineStorageAccountManager onlineStorageAccountManager, CloudAppMonProxy cloudAppMonProxy) {
    return new TransferHelper(context, cancellableExecutor, onlineStorageAccountManager, cloudAppMonProxy);
  }
}
