/*
 * Builds SearchViewModelFactory objects from five providers: a search repository, a resource
 * repository, a transfer helper, container events and a resource opener decider. create stores the
 * providers once. Every later get() pulls one value from each provider and hands them to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() yields a new
 * object. Whether its dependencies are shared depends only on how the providers themselves behave.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata records that no scope is attached to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModelFactory_Factory implements Factory<SearchViewModelFactory> {
  /**
   * Providers are kept instead of resolved values, so each get() asks them again. None is checked
   * for null, so a null provider only fails with a NullPointerException when get() calls it.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Private, so instances come only through create.
   */
  private SearchViewModelFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // Java evaluates the five provider calls left to right before the constructor runs. If one
    // throws, the later providers are not asked and no object is built.
    return newInstance(
        searchRepositoryProvider.get(),
        resourceRepositoryProvider.get(),
        transferHelperProvider.get(),
        containerEventsProvider.get(),
        resourceOpenerDeciderProvider.get());
  }

  public static SearchViewModelFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new SearchViewModelFactory_Factory(
        searchRepositoryProvider,
        resourceRepositoryProvider,
        transferHelperProvider,
        containerEventsProvider,
        resourceOpenerDeciderProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies construct the object directly, skipping
   * the providers. Arguments pass through in the constructor's order.
   */
  public static SearchViewModelFactory newInstance(
      SearchRepository searchRepository,
      ResourceRepository resourceRepository,
      TransferHelper transferHelper,
      ContainerEvents containerEvents,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new SearchViewModelFactory(
        searchRepository,
        resourceRepository,
        transferHelper,
        containerEvents,
        resourceOpenerDecider);
  }
}
