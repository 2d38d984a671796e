package com.meltarix.portal.android.onlinestorage.injection.module;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies OkHttpClient through ApplicationModule.provideBasicOkHttpClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.network.BasicHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBasicOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideBasicOkHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideBasicOkHttpClient(module);
  }

  public static ApplicationModule_ProvideBasicOkHttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBasicOkHttpClientFactory(module);
  }

  public static OkHttpClient provideBasicOkHttpClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasicOkHttpClient());
  }
}
