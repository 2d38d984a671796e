/*
 * Constructs ResourceListPclHelper objects from a CloudPclProvider and a CoroutineContext. On each
 * call, get() queries both providers and forwards the results to newInstance, which invokes the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Records the Dispatcher qualifier on a dependency, which selects the CoroutineContext binding
 * that ioDispatcherProvider supplies in place of any other CoroutineContext.
 */
@QualifierMetadata(
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
)
@ScopeMetadata
@DaggerGenerated
public final class ResourceListPclHelper_Factory implements Factory<ResourceListPclHelper> {
  private final Provider<CloudPclProvider> pclProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  private ResourceListPclHelper_Factory(Provider<CloudPclProvider> pclProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.pclProvider = pclProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ResourceListPclHelper get() {
    // Builds a new helper on each call, and neither value is cached here.
    return newInstance(pclProvider.get(), ioDispatcherProvider.get());
  }

  public static ResourceListPclHelper_Factory create(Provider<CloudPclProvider> pclProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ResourceListPclHelper_Factory(pclProvider, ioDispatcherProvider);
  }

  public static ResourceListPclHelper newInstance(CloudPclProvider pclProvider,
      CoroutineContext ioDispatcher) {
    return new ResourceListPclHelper(pclProvider, ioDispatcher);
  }
}
