/*
 * Dagger members injector that sets MigrationService's account manager from a provider, asking the
 * provider once per injectMembers call and assigning the result through the static setter.
 */
package com.meltarix.portal.android.onlinestorage.application.migration;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationService_MembersInjector implements MembersInjector<MigrationService> {
  private final Provider<HostAccountManager> accountManagerProvider;

  public MigrationService_MembersInjector(Provider<HostAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MigrationService> create(
      Provider<HostAccountManager> accountManagerProvider) {
    return new MigrationService_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(MigrationService instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the field directly, so accountManager must stay non-private and in this package.
   */
  public static void injectAccountManager(MigrationService instance,
      HostAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
