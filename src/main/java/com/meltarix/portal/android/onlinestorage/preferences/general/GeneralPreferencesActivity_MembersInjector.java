/*
 * Sets the injectable fields of an already-created GeneralPreferencesActivity from two providers.
 * injectMembers first passes the account manager to the AccountStateAwareActivity injector and
 * then sets the activity's own factory field, so the inherited field is filled before the
 * subclass's. The constructor is private, so create is the only way to obtain an injector.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GeneralPreferencesActivity_MembersInjector implements MembersInjector<GeneralPreferencesActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<GeneralPreferencesViewModelFactory> factoryProvider;

  private GeneralPreferencesActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<GeneralPreferencesViewModelFactory> factoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(GeneralPreferencesActivity instance) {
    // The inherited field is set through the superclass's static injector rather than assigned
    // here, and the account manager is fetched anew from its provider on every call.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<GeneralPreferencesActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<GeneralPreferencesViewModelFactory> factoryProvider) {
    return new GeneralPreferencesActivity_MembersInjector(accountManagerProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity.factory")
  public static void injectFactory(GeneralPreferencesActivity instance,
      GeneralPreferencesViewModelFactory factory) {
    // The field is assigned directly with no null check. It must therefore be neither private nor
    // final, or this line stops compiling.
    instance.factory = factory;
  }
}
