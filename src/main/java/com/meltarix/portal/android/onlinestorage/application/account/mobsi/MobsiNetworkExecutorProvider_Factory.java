/*
 * Builds MobsiNetworkExecutorProvider instances for the Dagger graph from a Context, an
 * OkHttpClient and a SessionController. The qualifier metadata records StandardHttpClient, so the
 * client provider passed to create is expected to be the binding under that qualifier. Each get
 * resolves all three providers and constructs a new MobsiNetworkExecutorProvider through
 * newInstance.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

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
public final class MobsiNetworkExecutorProvider_Factory implements Factory<MobsiNetworkExecutorProvider> {
  private final Provider<Context> contextProvider;

  // Resolved on each get call, so every new executor provider receives the current
  // StandardHttpClient binding.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private MobsiNetworkExecutorProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public MobsiNetworkExecutorProvider get() {
    // The order here is context, client, controller, matching MobsiNetworkExecutorProvider's
    // constructor. MobsiNetworkExecutor itself takes the client first, so argument lists must not
    // be copied between the two without checking.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static MobsiNetworkExecutorProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new MobsiNetworkExecutorProvider_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static MobsiNetworkExecutorProvider newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new MobsiNetworkExecutorProvider(context, okHttpClient, sessionController);
  }
}
