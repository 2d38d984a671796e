/*
 * Builds ExternalShareNetworkRequest objects: get() fetches an ExternalShareRestApiBuilder from
 * the stored provider and hands it to newInstance, which calls the constructor, so each get() call
 * yields a new request object.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalShareNetworkRequest_Factory implements Factory<ExternalShareNetworkRequest> {
  /**
   * Fetched lazily: the builder is requested only when get() runs, not when this factory is
   * created.
   */
  private final Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

  private ExternalShareNetworkRequest_Factory(
      Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    this.externalShareRestApiBuilderProvider = externalShareRestApiBuilderProvider;
  }

  @Override
  public ExternalShareNetworkRequest get() {
    return newInstance(externalShareRestApiBuilderProvider.get());
  }

  public static ExternalShareNetworkRequest_Factory create(
      Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    return new ExternalShareNetworkRequest_Factory(externalShareRestApiBuilderProvider);
  }

  /**
   * Lets a caller that already holds a builder construct the request without going through a
   * provider.
   */
  public static ExternalShareNetworkRequest newInstance(
      ExternalShareRestApiBuilder externalShareRestApiBuilder) {
    return new ExternalShareNetworkRequest(externalShareRestApiBuilder);
  }
}
