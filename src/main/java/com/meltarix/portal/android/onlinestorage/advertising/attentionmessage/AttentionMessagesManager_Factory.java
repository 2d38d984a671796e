/*
 * Supplies AttentionMessagesManager instances to Dagger from five providers: the store, the host
 * API, the clock, the quota repository and the account manager. create() only wraps these
 * providers. Each get() call asks every provider for a value and passes the five values to
 * newInstance, which calls the constructor with them in that same order.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttentionMessagesManager_Factory implements Factory<AttentionMessagesManager> {
  /**
   * Providers are held instead of values, so each dependency is resolved again on every get() call
   * rather than once when the factory is built.
   */
  private final Provider<AttentionMessageStore> storeProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<QuotaRepository> quotaRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private AttentionMessagesManager_Factory(Provider<AttentionMessageStore> storeProvider,
      Provider<HostApi> hostApiProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.storeProvider = storeProvider;
    this.hostApiProvider = hostApiProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public AttentionMessagesManager get() {
    // The argument order must match newInstance and the constructor. Java evaluates the arguments
    // left to right, so the store provider is queried first and the account manager provider last.
    return newInstance(storeProvider.get(), hostApiProvider.get(), currentTimeProvider.get(), quotaRepositoryProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static AttentionMessagesManager_Factory create(
      Provider<AttentionMessageStore> storeProvider, Provider<HostApi> hostApiProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AttentionMessagesManager_Factory(storeProvider, hostApiProvider, currentTimeProvider, quotaRepositoryProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Static, so code that already holds all five instances can build a manager without any
   * providers. No null checks are made before the constructor runs.
   */
  public static AttentionMessagesManager newInstance(AttentionMessageStore store,
      HostApi hostApi, CurrentTime currentTime, QuotaRepository quotaRepository,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new AttentionMessagesManager(store, hostApi, currentTime, quotaRepository, onlineStorageAccountManager);
  }
}
