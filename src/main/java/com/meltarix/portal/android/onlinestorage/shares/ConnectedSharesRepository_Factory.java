/*
 * Builds ConnectedSharesRepository objects for Dagger from four dependencies: the account manager,
 * the share expiry decider, the external-share event bus and the user info repository. The create
 * method stores one provider per dependency, and get resolves all four and passes them to
 * newInstance, which runs the constructor. A new repository comes from each get call, so any
 * sharing of the repository or its parts rests on the providers and the component that uses this
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectedSharesRepository_Factory implements Factory<ConnectedSharesRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Supplies the decider type whose own factory, ShareExpirityDecider_Factory, keeps no state and
   * builds a new decider on every call.
   */
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private ConnectedSharesRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ConnectedSharesRepository get() {
    // All four providers are resolved on every call and in constructor parameter order: account
    // manager, expiry decider, event bus, user info repository. Reordering the constructor
    // parameters means changing this line, create and newInstance together.
    return newInstance(onlineStorageAccountManagerProvider.get(), shareExpirityDeciderProvider.get(), externalShareAlteredEventBusProvider.get(), userInfoRepositoryProvider.get());
  }

  public static ConnectedSharesRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // Only stores the providers; none is called until get runs, so building the factory does not
    // construct any dependency.
    return new ConnectedSharesRepository_Factory(onlineStorageAccountManagerProvider, shareExpirityDeciderProvider, externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
  }

  public static ConnectedSharesRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ShareExpirityDecider shareExpirityDecider,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      UserInfoRepository userInfoRepository) {
    // Static constructor wrapper shared with get, usable when all four dependencies are already at
    // hand.
    return new ConnectedSharesRepository(onlineStorageAccountManager, shareExpirityDecider, externalShareAlteredEventBus, userInfoRepository);
  }
}
