/*
 * Fills the two @Inject fields of MobsiManager from Dagger providers, which is why those fields
 * are not private. injectMembers asks each provider once per call and sets context before the
 * OkHttp client. The static helpers let a caller set either field directly.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MobsiManager_MembersInjector implements MembersInjector<MobsiManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MobsiManager_MembersInjector(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // Static factory equal to the constructor; it keeps the providers for later injection.
  public static MembersInjector<MobsiManager> create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MobsiManager_MembersInjector(contextProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(MobsiManager instance) {
    injectContext(instance, contextProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  // Assigns the field directly, so this class must stay in MobsiManager's package.
  public static void injectContext(MobsiManager instance, Context context) {
    instance.context = context;
  }

  public static void injectOkHttpClient(MobsiManager instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
