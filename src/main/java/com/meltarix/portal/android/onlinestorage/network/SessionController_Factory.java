/*
 * Provides SessionController objects to Dagger, each constructed with an
 * OnlineStorageAccountManager. The account manager provider passed to create is stored and queried
 * only inside get. Because the scope metadata is empty, get returns a new SessionController on
 * every call. newInstance builds one from a manager the caller already has.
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
public final class SessionController_Factory implements Factory<SessionController> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private SessionController_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public SessionController get() {
    return newInstance(onlineStorageAccountManagerProvider.get());
  }

  public static SessionController_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new SessionController_Factory(onlineStorageAccountManagerProvider);
  }

  public static SessionController newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new SessionController(onlineStorageAccountManager);
  }
}
