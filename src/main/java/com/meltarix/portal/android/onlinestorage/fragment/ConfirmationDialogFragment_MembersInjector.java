/*
 * Sets the confirmationDialogEventBus field of a ConfirmationDialogFragment from a single
 * provider. create builds the injector around that provider, and injectMembers asks it for a bus
 * and passes the result to the static setter.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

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
public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  // Private; create is the only way to get an instance.
  private ConfirmationDialogFragment_MembersInjector(
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  // Calls get() on each injection, so whether fragments share one bus depends on what the provider
  // returns.
  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
  }

  public static MembersInjector<ConfirmationDialogFragment> create(
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ConfirmationDialogFragment_MembersInjector(confirmationDialogEventBusProvider);
  }

  // A direct field write, so the target field must not be private. The static form lets it be used
  // without an injector.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.confirmationDialogEventBus")
  public static void injectConfirmationDialogEventBus(ConfirmationDialogFragment instance,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    instance.confirmationDialogEventBus = confirmationDialogEventBus;
  }
}
