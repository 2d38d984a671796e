/*
 * Builds RepositoryHelper objects for Dagger from an Android Context and the account manager. The
 * create method keeps both providers, and get fetches a value from each and passes them to
 * newInstance. Each get call yields a new helper, which SharesRepository_Factory then takes as one
 * of its inputs.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryHelper_Factory implements Factory<RepositoryHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private RepositoryHelper_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public RepositoryHelper get() {
    // The context is resolved before the account manager, in the order the RepositoryHelper
    // constructor expects.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static RepositoryHelper_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RepositoryHelper_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static RepositoryHelper newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Static constructor wrapper that get also calls, keeping the argument order in one place.
    return new RepositoryHelper(context, onlineStorageAccountManager);
  }
}
