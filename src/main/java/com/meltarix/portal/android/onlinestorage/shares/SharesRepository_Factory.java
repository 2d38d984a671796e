/*
 * Builds SharesRepository objects for Dagger from four dependencies: a resource helper, the
 * account manager, an Android Context and a RepositoryHelper. The create method stores one
 * provider for each, and get resolves all four and passes them to newInstance, which calls the
 * constructor. Since RepositoryHelper_Factory builds the helper from a Context and an account
 * manager too, the repository may receive those two values once directly and once inside the
 * helper; whether both paths hold the same objects depends on the providers.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharesRepository_Factory implements Factory<SharesRepository> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provides the helper that RepositoryHelper_Factory builds from the context and account manager,
   * so requesting it may create those dependencies a second time.
   */
  private final Provider<RepositoryHelper> repositoryHelperProvider;

  private SharesRepository_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public SharesRepository get() {
    // Providers are resolved in constructor order: resource helper, account manager, context,
    // repository helper. The order differs from RepositoryHelper_Factory's context-then-account
    // order, so check each factory against its own constructor when changing signatures.
    return newInstance(resourceHelperProvider.get(), onlineStorageAccountManagerProvider.get(), contextProvider.get(), repositoryHelperProvider.get());
  }

  public static SharesRepository_Factory create(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    // Only stores the four providers; none is called until get runs.
    return new SharesRepository_Factory(resourceHelperProvider, onlineStorageAccountManagerProvider, contextProvider, repositoryHelperProvider);
  }

  public static SharesRepository newInstance(ResourceHelper resourceHelper,
      OnlineStorageAccountManager onlineStorageAccountManager, Context context,
      RepositoryHelper repositoryHelper) {
    // Static constructor wrapper shared with get, for callers that already hold all four
    // dependencies.
    return new SharesRepository(resourceHelper, onlineStorageAccountManager, context, repositoryHelper);
  }
}
