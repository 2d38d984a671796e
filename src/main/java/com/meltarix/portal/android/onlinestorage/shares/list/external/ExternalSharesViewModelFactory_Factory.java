/*
 * Builds ExternalSharesViewModelFactory objects from six collaborators covering share expiry, the
 * account, user info, two event buses and a converter from an event bus to RxJava. One provider is
 * held per collaborator; get() queries all six and passes the results, in constructor order, to
 * newInstance. Nothing is cached here, so each get() yields a new view model factory, while
 * whether the collaborators themselves are shared depends on how their providers are bound.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalSharesViewModelFactory_Factory
    implements Factory<ExternalSharesViewModelFactory> {
  /**
   * Each provider is read only inside get(), so a failing provider surfaces when a view model
   * factory is requested, not when this factory is created.
   */
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private ExternalSharesViewModelFactory_Factory(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  @Override
  public ExternalSharesViewModelFactory get() {
    // Providers are called left to right in constructor parameter order; every parameter type
    // differs, so passing them in the wrong order would show up as a compile error rather than a
    // silent mix-up.
    return newInstance(shareExpirityDeciderProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), userInfoRepositoryProvider.get(), confirmationDialogEventBusProvider.get());
  }

  /**
   * Parameter order must stay aligned with the private constructor and with newInstance whenever a
   * dependency is added or removed.
   */
  public static ExternalSharesViewModelFactory_Factory create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ExternalSharesViewModelFactory_Factory(shareExpirityDeciderProvider, onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, eventBusToRxJavaConverterProvider, userInfoRepositoryProvider, confirmationDialogEventBusProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller already holding the six objects can construct the
   * view model factory directly.
   */
  public static ExternalSharesViewModelFactory newInstance(
      ShareExpirityDecider shareExpirityDecider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter, UserInfoRepository userInfoRepository,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    return new ExternalSharesViewModelFactory(shareExpirityDecider, onlineStorageAccountManager, externalShareAlteredEventBus, eventBusToRxJavaConverter, userInfoRepository, confirmationDialogEventBus);
  }
}
