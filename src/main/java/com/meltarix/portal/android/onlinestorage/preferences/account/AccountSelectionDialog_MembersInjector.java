/*
 * Sets the onlineStorageAccountManager field of AccountSelectionDialog from a Provider.
 * injectMembers fetches one instance from the provider on each call and assigns it directly, which
 * needs the field to be non-private and in the same package. The static
 * injectOnlineStorageAccountManager lets callers assign an instance they already hold.
 */
package com.meltarix.portal.android.onlinestorage.preferences.account;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSelectionDialog_MembersInjector implements MembersInjector<AccountSelectionDialog> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AccountSelectionDialog_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<AccountSelectionDialog> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AccountSelectionDialog_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(AccountSelectionDialog instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static void injectOnlineStorageAccountManager(AccountSelectionDialog instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
