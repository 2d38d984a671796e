/*
 * Fills the injectable fields of a SettingsActivity that already exists, in the same order as the
 * notification preferences injector. The account manager is written first through the static
 * helper of AccountStateAwareActivity_MembersInjector, and then the settings view-model factory
 * through injectFactory. The providers are fixed at create and queried once each per injectMembers
 * call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<SettingsViewModelFactory> factoryProvider;

  private SettingsActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<SettingsViewModelFactory> factoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The account manager field is set by a helper in another class, so changing that helper also
    // changes this injector and the notification one.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<SettingsViewModelFactory> factoryProvider) {
    return new SettingsActivity_MembersInjector(accountManagerProvider, factoryProvider);
  }

  // Assigns the factory field directly and can be called on its own to set just this one field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity.factory")
  public static void injectFactory(SettingsActivity instance, SettingsViewModelFactory factory) {
    instance.factory = factory;
  }
}
