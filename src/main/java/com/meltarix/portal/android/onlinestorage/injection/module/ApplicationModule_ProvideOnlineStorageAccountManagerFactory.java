/*
 * Dagger factory that assembles the OnlineStorageAccountManager from five dependencies: an Android
 * Context, a TrafficControlConfig, an OkHttpClient, a CloudDocumentsProviderNotifier and a
 * CloudDocumentsProviderEnabler. create only stores the module and the five Providers. get
 * resolves each Provider in that order and hands the results to the static
 * provideOnlineStorageAccountManager. That method calls the module and throws a
 * NullPointerException on a null result. It can also be called directly when all five values are
 * already available.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideOnlineStorageAccountManagerFactory implements Factory<OnlineStorageAccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  // There are several OkHttpClient bindings in the graph; the qualifier recorded on the class
  // fixes which one arrives here.
  private final Provider<OkHttpClient> okHttpClientProvider;

  // The notifier and enabler are resolved again on each get, like every other provider here, so
  // their own scope decides whether the manager shares them with other objects.
  private final Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider;

  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  private ApplicationModule_ProvideOnlineStorageAccountManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cloudDocumentsProviderNotifierProvider = cloudDocumentsProviderNotifierProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  @Override
  public OnlineStorageAccountManager get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked and the module method never runs.
    return provideOnlineStorageAccountManager(module, contextProvider.get(), trafficControlConfigProvider.get(), okHttpClientProvider.get(), cloudDocumentsProviderNotifierProvider.get(), cloudDocumentsProviderEnablerProvider.get());
  }

  public static ApplicationModule_ProvideOnlineStorageAccountManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CloudDocumentsProviderNotifier> cloudDocumentsProviderNotifierProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    return new ApplicationModule_ProvideOnlineStorageAccountManagerFactory(module, contextProvider, trafficControlConfigProvider, okHttpClientProvider, cloudDocumentsProviderNotifierProvider, cloudDocumentsProviderEnablerProvider);
  }

  public static OnlineStorageAccountManager provideOnlineStorageAccountManager(
      ApplicationModule instance, Context context, TrafficControlConfig trafficControlConfig,
      OkHttpClient okHttpClient, CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    // The null check is the only validation applied; the five arguments reach the module
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineStorageAccountManager(context, trafficControlConfig, okHttpClient, cloudDocumentsProviderNotifier, cloudDocumentsProviderEnabler));
  }
}
