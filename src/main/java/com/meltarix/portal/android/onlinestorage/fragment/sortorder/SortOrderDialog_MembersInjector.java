/*
 * Fills the Analytics and OnlineStorageAccountManager fields of a SortOrderDialog, an object
 * created outside Dagger. create captures one provider for each field, and injectMembers draws a
 * value from each provider and assigns it through the matching static setter. The static setters
 * can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SortOrderDialog_MembersInjector implements MembersInjector<SortOrderDialog> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private SortOrderDialog_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(SortOrderDialog instance) {
    // Each call fetches fresh values from the providers, so injecting the same dialog twice
    // overwrites both fields with whatever the providers return at that time.
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static MembersInjector<SortOrderDialog> create(Provider<Analytics> analyticsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SortOrderDialog_MembersInjector(analyticsProvider, accountManagerProvider);
  }

  /**
   * The annotation names the exact field this setter writes, tying it to
   * SortOrderDialog.analytics.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.analytics")
  public static void injectAnalytics(SortOrderDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.accountManager")
  public static void injectAccountManager(SortOrderDialog instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
