/*
 * Sets the accountManager field of an AccountStateAwareActivity for Dagger. injectMembers draws a
 * manager from the stored provider and passes it to the public static injectAccountManager. The
 * injectors of AccountInfoActivity and BaseFileListActivity also call that setter, so their
 * inherited field is filled the same way.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountStateAwareActivity_MembersInjector implements MembersInjector<AccountStateAwareActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private AccountStateAwareActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(AccountStateAwareActivity instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static MembersInjector<AccountStateAwareActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new AccountStateAwareActivity_MembersInjector(accountManagerProvider);
  }

  /**
   * Changing this field's name or type also means updating the subclass injectors that call this
   * setter.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity.accountManager")
  public static void injectAccountManager(AccountStateAwareActivity instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
