/*
 * Fills the two injectable fields of a NotificationPreferencesActivity that already exists.
 * Objects come only from create, which stores one provider per field. Each injectMembers call asks
 * each provider once, writes the account manager first through the static helper of
 * AccountStateAwareActivity_MembersInjector, and then writes the view-model factory through
 * injectFactory.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications;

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
public final class NotificationPreferencesActivity_MembersInjector implements MembersInjector<NotificationPreferencesActivity> {
  // Supplies the account manager passed to the AccountStateAwareActivity helper on every
  // injection.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<NotificationPreferencesViewModelFactory> factoryProvider;

  private NotificationPreferencesActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<NotificationPreferencesViewModelFactory> factoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(NotificationPreferencesActivity instance) {
    // A fresh get() on every call means injected activities share one account manager only if this
    // provider returns the same object each time.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // The constructor is private, so this is the only way to obtain the injector; the providers
  // given here stay fixed for its lifetime.
  public static MembersInjector<NotificationPreferencesActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<NotificationPreferencesViewModelFactory> factoryProvider) {
    return new NotificationPreferencesActivity_MembersInjector(accountManagerProvider, factoryProvider);
  }

  // Static, so the field can be set without an injector object. It assigns the field directly,
  // which works only while factory is not private. The annotation names that field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity.factory")
  public static void injectFactory(NotificationPreferencesActivity instance,
      NotificationPreferencesViewModelFactory factory) {
    instance.factory = factory;
  }
}
