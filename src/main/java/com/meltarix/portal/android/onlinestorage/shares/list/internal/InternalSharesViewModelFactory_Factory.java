/*
 * Builds an InternalSharesViewModelFactory from four Dagger providers, one for each argument of
 * the factory's constructor. Each get call asks every provider for a value and passes the values
 * in a fixed order to newInstance, which calls that constructor. create only wraps the providers
 * and obtains nothing itself.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalSharesViewModelFactory_Factory implements Factory<InternalSharesViewModelFactory> {
  // Providers are held instead of values, so nothing is obtained from them until get runs.
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  // Private, so callers go through create, which keeps the same argument order.
  private InternalSharesViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  // Returns a new factory on every call, built from whatever each provider yields at that moment.
  // No instance is cached here.
  @Override
  public InternalSharesViewModelFactory get() {
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), confirmationDialogEventBusProvider.get(), resourceOpenerDeciderProvider.get());
  }

  public static InternalSharesViewModelFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new InternalSharesViewModelFactory_Factory(contextProvider, onlineStorageAccountManagerProvider, confirmationDialogEventBusProvider, resourceOpenerDeciderProvider);
  }

  // Builds the factory from values already in hand, so code without providers can create it with
  // the same argument order.
  public static InternalSharesViewModelFactory newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new InternalSharesViewModelFactory(context, onlineStorageAccountManager, confirmationDialogEventBus, resourceOpenerDecider);
  }
}
