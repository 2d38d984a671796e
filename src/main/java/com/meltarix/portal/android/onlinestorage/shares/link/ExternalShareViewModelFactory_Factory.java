/*
 * Creates ExternalShareViewModelFactory objects for Dagger out of nine providers. create wraps the
 * providers in a factory whose private constructor stores them. Each get call resolves all nine
 * providers in declared order and passes the values to newInstance, which only calls the
 * ExternalShareViewModelFactory constructor. newInstance is static and takes plain values, so code
 * that already holds the dependencies can build the object without any provider.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata means the built class has no scope annotation, so this factory keeps no
 * cached instance and each get returns a new object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalShareViewModelFactory_Factory implements Factory<ExternalShareViewModelFactory> {
  /**
   * First of the nine providers; the field order here is the order in which get resolves them.
   */
  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * Holds a provider of ExternalShareContextProvider under the name
   * externalShareInfoEditorProvider; the name matches the constructor parameter it feeds, not the
   * type.
   */
  private final Provider<ExternalShareContextProvider> externalShareInfoEditorProvider;

  private final Provider<ResourceListSorter> sorterProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Private, so instances come only from create; the providers are stored without null checks, so
   * a null one surfaces as a NullPointerException on the first get.
   */
  private ExternalShareViewModelFactory_Factory(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.externalShareInfoEditorProvider = externalShareInfoEditorProvider;
    this.sorterProvider = sorterProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.connectedSharesRepositoryProvider = connectedSharesRepositoryProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public ExternalShareViewModelFactory get() {
    // Resolves the providers left to right on every call; if a provider throws, construction stops
    // and the values already resolved are discarded.
    return newInstance(externalShareNetworkRequestProvider.get(), transferHelperProvider.get(), externalShareInfoEditorProvider.get(), sorterProvider.get(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepositoryProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * The nine parameter types all differ, so an argument given in the wrong position is a compile
   * error instead of a miswired dependency.
   */
  public static ExternalShareViewModelFactory_Factory create(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new ExternalShareViewModelFactory_Factory(externalShareNetworkRequestProvider, transferHelperProvider, externalShareInfoEditorProvider, sorterProvider, externalShareAlteredEventBusProvider, resourceNameDialogEventBusProvider, confirmationDialogEventBusProvider, connectedSharesRepositoryProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Parameter order must match the ExternalShareViewModelFactory constructor exactly; get relies
   * on this method as its single construction point.
   */
  public static ExternalShareViewModelFactory newInstance(
      ExternalShareNetworkRequest externalShareNetworkRequest, TransferHelper transferHelper,
      ExternalShareContextProvider externalShareInfoEditor, ResourceListSorter sorter,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      ConnectedSharesRepository connectedSharesRepository,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new ExternalShareViewModelFactory(externalShareNetworkRequest, transferHelper, externalShareInfoEditor, sorter, externalShareAlteredEventBus, resourceNameDialogEventBus, confirmationDialogEventBus, connectedSharesRepository, resourceOpenerDecider);
  }
}
