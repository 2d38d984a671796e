/*
 * Implements Dagger's MembersInjector to fill the @Inject fields of VideoPreviewFragment from four
 * providers. The Tracker belongs to the base fragment and is set through
 * MediaPreviewBaseFragment_MembersInjector. The other three are written straight into the
 * fragment's package-private fields, which is why those fields cannot be private. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends on the providers' own scope.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.video;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediaviewer.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediaviewer.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  /**
   * Providers are kept rather than resolved here, so nothing is created until injectMembers runs.
   */
  public VideoPreviewFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must pass the
   * providers in this order because three of them could be swapped without a type error.
   */
  public static MembersInjector<VideoPreviewFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    return new VideoPreviewFragment_MembersInjector(trackerProvider, downloadUrlRepositoryProvider, accountManagerProvider, exceptionHelperProvider);
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    // The base-class field is injected first, then the fragment's own fields; each value comes
    // from a fresh get on its provider.
    MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  /**
   * The static setters allow one field to be set without the full injector, for example in tests
   * that use the same package.
   */
  public static void injectDownloadUrlRepository(VideoPreviewFragment instance,
      DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  public static void injectAccountManager(VideoPreviewFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectExceptionHelper(VideoPreviewFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }
}
