package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies AccountAvatarRepository through ApplicationModule.provideAccountAvatarRepository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAccountAvatarRepositoryFactory implements Factory<AccountAvatarRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideAccountAvatarRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountAvatarRepository get() {
    return provideAccountAvatarRepository(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAccountAvatarRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccountAvatarRepositoryFactory(module, contextProvider);
  }

  public static AccountAvatarRepository provideAccountAvatarRepository(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountAvatarRepository(context));
  }
}
