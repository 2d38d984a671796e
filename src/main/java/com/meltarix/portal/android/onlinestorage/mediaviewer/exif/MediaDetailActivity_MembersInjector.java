/*
 * Dagger MembersInjector for MediaDetailActivity. It performs one injection, delegating to
 * AccountStateAwareActivity_MembersInjector.injectAccountManager with an
 * OnlineStorageAccountManager taken from its provider.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public MediaDetailActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<MediaDetailActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new MediaDetailActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(MediaDetailActivity instance) {
    // The provider is asked on every injection call, so whether activities share one manager
    // instance depends on how that provider is bound.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
