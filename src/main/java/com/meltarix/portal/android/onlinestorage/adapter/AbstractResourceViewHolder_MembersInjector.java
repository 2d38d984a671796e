/*
 * Sets the analytics field of an AbstractResourceViewHolder from a Dagger provider. create wraps
 * the provider, and injectMembers fetches a value on each call and writes it through the static
 * injectAnalytics. ResourceGridViewHolder's injector also calls injectAnalytics to fill the same
 * field on grid holders.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AbstractResourceViewHolder_MembersInjector implements MembersInjector<AbstractResourceViewHolder> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the provider; no Analytics is fetched until injectMembers.
   */
  private AbstractResourceViewHolder_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AbstractResourceViewHolder instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<AbstractResourceViewHolder> create(
      Provider<Analytics> analyticsProvider) {
    return new AbstractResourceViewHolder_MembersInjector(analyticsProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder.analytics")
  public static void injectAnalytics(AbstractResourceViewHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
