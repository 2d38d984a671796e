/*
 * Builds ShareDetailViewModelFactory objects from six providers. get reads one value from each
 * provider and passes them to newInstance, which calls the ShareDetailViewModelFactory constructor
 * directly. Callers that already hold all six values can call newInstance themselves and skip the
 * providers. The constructor is private, so create is the only way to get this factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareDetailViewModelFactory_Factory implements Factory<ShareDetailViewModelFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  private ShareDetailViewModelFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public ShareDetailViewModelFactory get() {
    // The provider values are read left to right in the order newInstance expects. All six
    // parameter types differ, so putting two of them in the wrong order would fail to compile
    // instead of silently swapping dependencies.
    return newInstance(analyticsProvider.get(), shareUrlConstructorProvider.get(), sharesRepositoryProvider.get(), shareExpirityDeciderProvider.get(), confirmationDialogEventBusProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the six given providers in the same order as the
   * constructor.
   */
  public static ShareDetailViewModelFactory_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ShareDetailViewModelFactory_Factory(analyticsProvider, shareUrlConstructorProvider, sharesRepositoryProvider, shareExpirityDeciderProvider, confirmationDialogEventBusProvider, appSettingsPreferencesProvider);
  }

  /**
   * Takes ready-made values rather than providers, so it does no lookup. Its argument order
   * matches the ShareDetailViewModelFactory constructor one to one.
   */
  public static ShareDetailViewModelFactory newInstance(Analytics analytics,
      ShareUrlConstructor shareUrlConstructor, SharesRepository sharesRepository,
      ShareExpirityDecider shareExpirityDecider,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      AppSettingsPreferences appSettingsPreferences) {
    return new ShareDetailViewModelFactory(analytics, shareUrlConstructor, sharesRepository, shareExpirityDecider, confirmationDialogEventBus, appSettingsPreferences);
  }
}
