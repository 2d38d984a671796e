/*
 * Builds ShareUrlConstructor objects for Dagger from a session controller and the account manager.
 * The create method stores both providers, and get resolves them and passes the values to
 * newInstance, which calls the constructor. Each get call produces a new ShareUrlConstructor; the
 * factory keeps nothing between calls except the two providers.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareUrlConstructor_Factory implements Factory<ShareUrlConstructor> {
  /**
   * Resolved on each get call, so the constructor receives whatever session controller the
   * provider supplies at that moment.
   */
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private ShareUrlConstructor_Factory(Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ShareUrlConstructor get() {
    // The session controller is fetched before the account manager, the order the
    // ShareUrlConstructor constructor takes them in.
    return newInstance(sessionControllerProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ShareUrlConstructor_Factory create(
      Provider<SessionController> sessionControllerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    // Storing the providers does not call them; dependencies are created only when get runs.
    return new ShareUrlConstructor_Factory(sessionControllerProvider, onlineStorageAccountManagerProvider);
  }

  public static ShareUrlConstructor newInstance(SessionController sessionController,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Static constructor wrapper used by get, and usable by callers that already hold both
    // dependencies.
    return new ShareUrlConstructor(sessionController, onlineStorageAccountManager);
  }
}
