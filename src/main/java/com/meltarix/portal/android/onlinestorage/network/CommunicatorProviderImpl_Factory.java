/*
 * Supplies CommunicatorProviderImpl instances to Dagger, each built around an
 * OnlineStorageAccountManager. The provider handed to create is stored and read only when get
 * runs, so the account manager is resolved at each request and a new CommunicatorProviderImpl is
 * returned every time. newInstance performs the plain constructor call for callers that already
 * hold the manager.
 */
package com.meltarix.portal.android.onlinestorage.network;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunicatorProviderImpl_Factory implements Factory<CommunicatorProviderImpl> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private CommunicatorProviderImpl_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public CommunicatorProviderImpl get() {
    return newInstance(onlineStorageAccountManagerProvider.get());
  }

  public static CommunicatorProviderImpl_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new CommunicatorProviderImpl_Factory(onlineStorageAccountManagerProvider);
  }

  public static CommunicatorProviderImpl newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new CommunicatorProviderImpl(onlineStorageAccountManager);
  }
}
