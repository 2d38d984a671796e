/*
 * Supplies a ResourceHelper from ApplicationModule to the Dagger graph by passing a Context to the
 * module's resourceHelper method.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ResourceHelperFactory implements Factory<ResourceHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ResourceHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // A Context is fetched from the provider on every get call, not once when the factory is
    // built.
    return resourceHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ResourceHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper resourceHelper(ApplicationModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.resourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
