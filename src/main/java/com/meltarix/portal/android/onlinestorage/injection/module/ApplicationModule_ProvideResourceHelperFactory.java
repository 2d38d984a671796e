/*
 * Dagger factory for ResourceHelper, built by the module from an Android Context. get resolves
 * contextProvider and passes the Context to the static provideResourceHelper. That method returns
 * the module's result, or throws a NullPointerException when it is null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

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
public final class ApplicationModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final ApplicationModule module;

  // This is resolved lazily inside get, so creating the factory does not require the Context to
  // exist yet.
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideResourceHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourceHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The constructor is private, so create is the only way to build this factory.
    return new ApplicationModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
