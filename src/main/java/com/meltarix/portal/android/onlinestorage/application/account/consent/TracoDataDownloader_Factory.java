/*
 * Builds TracoDataDownloader instances for the Dagger graph from an Android Context, an
 * OkHttpClient and a SessionController. The qualifier metadata names StandardHttpClient, so the
 * client injected here is the one bound under that qualifier, not an unqualified OkHttpClient.
 * Each get call reads all three providers and constructs a new downloader through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.network.SessionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TracoDataDownloader_Factory implements Factory<TracoDataDownloader> {
  private final Provider<Context> contextProvider;

  // Supplies the StandardHttpClient-qualified client, so create must receive that binding and not
  // some other OkHttpClient.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private TracoDataDownloader_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public TracoDataDownloader get() {
    // Order matches the constructor: context, then HTTP client, then session controller; a new
    // downloader is made on each call.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static TracoDataDownloader_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new TracoDataDownloader_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static TracoDataDownloader newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new TracoDataDownloader(context, okHttpClient, sessionController);
  }
}
