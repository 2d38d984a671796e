package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills the inherited analytics field through the base injector, then shareExpirityDecider.
 */
@DaggerGenerated
@QualifierMetadata
public final class ResourceViewHolder_MembersInjector implements MembersInjector<ResourceViewHolder> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private ResourceViewHolder_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  @Override
  public void injectMembers(ResourceViewHolder instance) {
    AbstractResourceViewHolder_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  public static MembersInjector<ResourceViewHolder> create(
      Provider<Analytics> analyticsProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceViewHolder_MembersInjector(analyticsProvider, shareExpirityDeciderProvider);
  }

  /**
   * Assigns the package-private field directly; each call replaces any earlier value.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ResourceViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
