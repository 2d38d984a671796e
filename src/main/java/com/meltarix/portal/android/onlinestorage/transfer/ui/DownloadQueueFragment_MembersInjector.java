/*
 * Sets two fields on a DownloadQueueFragment that already exists: the transfer queue helper and
 * the analytics object. create stores the two providers. injectMembers fetches a value from each
 * and writes it through the static setters. The fragment's two fields are assigned directly, so
 * they must not be private.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadQueueFragment_MembersInjector implements MembersInjector<DownloadQueueFragment> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  // The constructor is private, so instances come only from create.
  private DownloadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(DownloadQueueFragment instance) {
    // The queue helper is written before analytics. Neither setter reads the other field, so this
    // order has no effect on the result.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<DownloadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new DownloadQueueFragment_MembersInjector(transferQueueHelperProvider, analyticsProvider);
  }

  // Public and static, so either field can be set alone without a MembersInjector instance.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.analytics")
  public static void injectAnalytics(DownloadQueueFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
