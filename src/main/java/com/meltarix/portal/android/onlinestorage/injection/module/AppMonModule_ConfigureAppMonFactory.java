/*
 * Builds AppMon instances for the Dagger graph by pulling a Context, a HostApi and an OkHttpClient
 * from their providers and handing them to AppMonModule.configureAppMon. The factory itself makes
 * a new AppMon on each get(); the Singleton scope recorded on the class is applied by the
 * component that wraps it.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppMonModule_ConfigureAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppMonModule_ConfigureAppMonFactory(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    // The providers are read on every call, in argument order, right before the module method
    // runs.
    return configureAppMon(module, contextProvider.get(), hostApiProvider.get(), okHttpClientProvider.get());
  }

  // This is the only way to make a factory, since the constructor is private.
  public static AppMonModule_ConfigureAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ConfigureAppMonFactory(module, contextProvider, hostApiProvider, okHttpClientProvider);
  }

  public static AppMon configureAppMon(AppMonModule instance, Context context, HostApi hostApi,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null, so a null AppMon never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.configureAppMon(context, hostApi, okHttpClient));
  }
}
