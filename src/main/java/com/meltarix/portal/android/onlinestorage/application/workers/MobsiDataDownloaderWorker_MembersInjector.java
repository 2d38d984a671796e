/*
 * Fills the mobsiDataDownloader field of an already built MobsiDataDownloaderWorker: create wraps
 * a MobsiDataDownloader supplier, and injectMembers asks it for a value and stores it through the
 * static injectMobsiDataDownloader.
 */
package com.meltarix.portal.android.onlinestorage.application.workers;

import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiDataDownloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MobsiDataDownloaderWorker_MembersInjector implements MembersInjector<MobsiDataDownloaderWorker> {
  private final Provider<MobsiDataDownloader> mobsiDataDownloaderProvider;

  private MobsiDataDownloaderWorker_MembersInjector(
      Provider<MobsiDataDownloader> mobsiDataDownloaderProvider) {
    this.mobsiDataDownloaderProvider = mobsiDataDownloaderProvider;
  }

  @Override
  public void injectMembers(MobsiDataDownloaderWorker instance) {
    // Must run after the worker exists; a downloader is requested from the supplier again on each
    // call and overwrites the field.
    injectMobsiDataDownloader(instance, mobsiDataDownloaderProvider.get());
  }

  public static MembersInjector<MobsiDataDownloaderWorker> create(
      Provider<MobsiDataDownloader> mobsiDataDownloaderProvider) {
    // Returned under the MembersInjector interface, so callers depend only on injectMembers.
    return new MobsiDataDownloaderWorker_MembersInjector(mobsiDataDownloaderProvider);
  }

  // Writes the field directly, so the field must stay visible from this package; the annotation
  // records which field is set.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.workers.MobsiDataDownloaderWorker.mobsiDataDownloader")
  public static void injectMobsiDataDownloader(MobsiDataDownloaderWorker instance,
      MobsiDataDownloader mobsiDataDownloader) {
    instance.mobsiDataDownloader = mobsiDataDownloader;
  }
}
