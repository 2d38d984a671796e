/*
 * Fills the injected fields of a VideoPreviewFragment from four providers. create stores the
 * providers in a new injector. injectMembers then calls get() on each provider and hands the value
 * to a static setter: the analytics value goes through the base fragment's injector, and the other
 * three go through this class. The static setters can also be called on their own to set a single
 * field.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  /**
   * Private, so instances come only from create; the providers are stored but not queried until
   * injectMembers runs.
   */
  private VideoPreviewFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
  }

  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    // The analytics field belongs to the base fragment, so the base class's injector writes it
    // before this class's own fields are set.
    MediaPreviewBaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
  }

  public static MembersInjector<VideoPreviewFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider) {
    return new VideoPreviewFragment_MembersInjector(analyticsProvider, downloadUrlRepositoryProvider, accountManagerProvider, exceptionHelperProvider);
  }

  /**
   * The annotation records which field this setter writes; the assignment below reaches that field
   * directly, so the field must stay visible to this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.downloadUrlRepository")
  public static void injectDownloadUrlRepository(VideoPreviewFragment instance,
      DownloadUrlRepository downloadUrlRepository) {
    // Assigns without a null check, so a null from the provider is stored as is.
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.accountManager")
  public static void injectAccountManager(VideoPreviewFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment.exceptionHelper")
  public static void injectExceptionHelper(VideoPreviewFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }
}
