/*
 * Fills the account-manager field of a ContentManager that Dagger did not construct itself. create
 * wraps a provider, and injectMembers asks it for an OnlineStorageAccountManager and hands that to
 * the static setter, which writes the field directly.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ContentManager_MembersInjector implements MembersInjector<ContentManager> {
  /**
   * Read only when injectMembers runs, so the account manager is fetched at injection time and not
   * when this injector is built.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private ContentManager_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public void injectMembers(ContentManager instance) {
    // The provider is called before the field write, so a null instance still triggers get() and
    // only then fails with a NullPointerException.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static MembersInjector<ContentManager> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ContentManager_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ContentManager instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
