/*
 * Dagger factory that supplies NetworkUtils by passing an Android Context to
 * ApplicationModule.provideNetworkUtils. get resolves the Context provider and then delegates to
 * the static method, which throws a NullPointerException if the module returns null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final ApplicationModule module;

  // Held as a Provider so the Context is fetched on each get call rather than captured when the
  // factory is created.
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideNetworkUtilsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetworkUtilsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetworkUtilsFactory(module, contextProvider);
  }

  public static NetworkUtils provideNetworkUtils(ApplicationModule instance, Context context) {
    // Callers that already hold a Context can use this static method without a factory object.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(context));
  }
}
