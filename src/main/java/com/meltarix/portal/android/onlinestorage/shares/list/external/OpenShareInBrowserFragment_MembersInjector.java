/*
 * Fills the two injected fields of OpenShareInBrowserFragment, the ShareUrlConstructor and the
 * Analytics object, after the fragment is constructed. injectMembers fetches each value from its
 * provider and assigns it through a static method that writes the fragment's package-visible field
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OpenShareInBrowserFragment_MembersInjector
    implements MembersInjector<OpenShareInBrowserFragment> {
  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<Analytics> analyticsProvider;

  private OpenShareInBrowserFragment_MembersInjector(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Analytics> analyticsProvider) {
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OpenShareInBrowserFragment> create(
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<Analytics> analyticsProvider) {
    return new OpenShareInBrowserFragment_MembersInjector(shareUrlConstructorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OpenShareInBrowserFragment instance) {
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.shareUrlConstructor")
  public static void injectShareUrlConstructor(OpenShareInBrowserFragment instance,
      ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  /**
   * Public and static, so it can set only this field without touching shareUrlConstructor.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment.analytics")
  public static void injectAnalytics(OpenShareInBrowserFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
