/*
 * Dagger members injector that sets the fragment's package-visible renameDialogEventBus field.
 * injectMembers asks the Provider for a bus on each call, so how many instances exist depends on
 * that Provider. The static injectRenameDialogEventBus does the field write alone and can be
 * called with an existing bus.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameDialogFragment_MembersInjector implements MembersInjector<RenameDialogFragment> {
  private final Provider<RenameDialogEventBus> renameDialogEventBusProvider;

  public RenameDialogFragment_MembersInjector(
      Provider<RenameDialogEventBus> renameDialogEventBusProvider) {
    this.renameDialogEventBusProvider = renameDialogEventBusProvider;
  }

  public static MembersInjector<RenameDialogFragment> create(
      Provider<RenameDialogEventBus> renameDialogEventBusProvider) {
    return new RenameDialogFragment_MembersInjector(renameDialogEventBusProvider);
  }

  @Override
  public void injectMembers(RenameDialogFragment instance) {
    injectRenameDialogEventBus(instance, renameDialogEventBusProvider.get());
  }

  public static void injectRenameDialogEventBus(RenameDialogFragment instance,
      RenameDialogEventBus renameDialogEventBus) {
    instance.renameDialogEventBus = renameDialogEventBus;
  }
}
