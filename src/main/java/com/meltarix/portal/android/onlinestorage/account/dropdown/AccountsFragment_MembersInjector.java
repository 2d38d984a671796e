/*
 * Sets the OnlineStorageAccountManager field of an AccountsFragment for Dagger's members
 * injection. create wraps a provider in an injector, and each injectMembers call asks that
 * provider for a manager and hands it to the static setter, which assigns the field directly. The
 * static setter can also be called on its own by a caller that already holds a manager.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountsFragment_MembersInjector implements MembersInjector<AccountsFragment> {
  /**
   * Consulted once per injectMembers call, so whether fragments share one manager depends on how
   * this provider's binding is scoped.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private AccountsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public void injectMembers(AccountsFragment instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static MembersInjector<AccountsFragment> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AccountsFragment_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(
      AccountsFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
