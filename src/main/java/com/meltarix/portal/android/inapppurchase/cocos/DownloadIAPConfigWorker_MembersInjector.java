/*
 * Fills the two injectable fields of a DownloadIAPConfigWorker that has already been constructed,
 * instead of passing them through a constructor. create stores one provider for the downloader and
 * one for the enqueuer. injectMembers resolves each provider and writes the result through the
 * matching static setter. The setters can also be called alone to set a single field. The fields
 * are assigned directly, so they must be visible from this package.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadIAPConfigWorker_MembersInjector implements MembersInjector<DownloadIAPConfigWorker> {
  private final Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider;

  private final Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider;

  // The constructor is private; create hands the object back typed only as a MembersInjector.
  private DownloadIAPConfigWorker_MembersInjector(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider,
      Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider) {
    this.iapConfigurationDownloaderProvider = iapConfigurationDownloaderProvider;
    this.enqueuerProvider = enqueuerProvider;
  }

  public static MembersInjector<DownloadIAPConfigWorker> create(
      Provider<IapConfigurationDownloader> iapConfigurationDownloaderProvider,
      Provider<DownloadIAPConfigWorker.Enqueuer> enqueuerProvider) {
    return new DownloadIAPConfigWorker_MembersInjector(iapConfigurationDownloaderProvider, enqueuerProvider);
  }

  @Override
  public void injectMembers(DownloadIAPConfigWorker instance) {
    // The downloader is written first, then the enqueuer. Each provider is queried once per
    // injectMembers call, so injecting three workers asks each provider three times.
    injectIapConfigurationDownloader(instance, iapConfigurationDownloaderProvider.get());
    injectEnqueuer(instance, enqueuerProvider.get());
  }

  // The annotation names the exact field this setter writes,
  // DownloadIAPConfigWorker.iapConfigurationDownloader.
  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker.iapConfigurationDownloader")
  public static void injectIapConfigurationDownloader(DownloadIAPConfigWorker instance,
      IapConfigurationDownloader iapConfigurationDownloader) {
    // This is a plain assignment with no null check. Any value already in the field is
    // overwritten.
    instance.iapConfigurationDownloader = iapConfigurationDownloader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker.enqueuer")
  public static void injectEnqueuer(DownloadIAPConfigWorker instance,
      DownloadIAPConfigWorker.Enqueuer enqueuer) {
    // A second injection replaces the earlier enqueuer, and a null argument is stored as it is.
    instance.enqueuer = enqueuer;
  }
}
