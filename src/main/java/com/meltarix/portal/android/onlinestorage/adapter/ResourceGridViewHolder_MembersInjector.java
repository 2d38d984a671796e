/*
 * Fills both injectable fields of a ResourceGridViewHolder from two Dagger providers.
 * injectMembers writes analytics through
 * AbstractResourceViewHolder_MembersInjector.injectAnalytics, since that field is declared on the
 * base holder. It then writes shareExpirityDecider through this class's own static method. create
 * only stores the providers, so values are fetched on every injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ResourceGridViewHolder_MembersInjector implements MembersInjector<ResourceGridViewHolder> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private ResourceGridViewHolder_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  @Override
  public void injectMembers(ResourceGridViewHolder instance) {
    // Analytics is written before shareExpirityDecider, one get() per field on each call.
    AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  public static MembersInjector<ResourceGridViewHolder> create(
      Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceGridViewHolder_MembersInjector(analyticsProvider, shareExpirityDeciderProvider);
  }

  /**
   * Static, so the field can be set on a holder without building an injector; the annotation names
   * the field it writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceGridViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
