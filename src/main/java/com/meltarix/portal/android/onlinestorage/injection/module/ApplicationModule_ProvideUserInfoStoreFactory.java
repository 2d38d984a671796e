/*
 * Supplies a UserInfoStore to Dagger by passing a Context from the context provider to
 * ApplicationModule.provideUserInfoStore, and rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UserInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserInfoStoreFactory implements Factory<UserInfoStore> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUserInfoStoreFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoStore get() {
    // Fetches the Context again on each call and goes through the static helper, so the same null
    // check applies here.
    return provideUserInfoStore(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideUserInfoStoreFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUserInfoStoreFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module method returns null, so
   * callers never receive a null store.
   */
  public static UserInfoStore provideUserInfoStore(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
