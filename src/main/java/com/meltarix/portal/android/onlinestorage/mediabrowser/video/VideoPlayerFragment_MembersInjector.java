package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<VideoCacheProvider> videoCacheProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private VideoPlayerFragment_MembersInjector(Provider<VideoCacheProvider> videoCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.videoCacheProvider = videoCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<VideoCacheProvider> videoCacheProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new VideoPlayerFragment_MembersInjector(videoCacheProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    injectVideoCacheProvider(instance, videoCacheProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment.videoCacheProvider")
  public static void injectVideoCacheProvider(VideoPlayerFragment instance,
      VideoCacheProvider videoCacheProvider) {
    instance.videoCacheProvider = videoCacheProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment.okHttpClient")
  public static void injectOkHttpClient(VideoPlayerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
