package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies InAppPurchaseApi through ApplicationModule.provideInAppPurchaseApi.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideInAppPurchaseApiFactory implements Factory<InAppPurchaseApi> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideInAppPurchaseApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InAppPurchaseApi get() {
    return provideInAppPurchaseApi(module);
  }

  public static ApplicationModule_ProvideInAppPurchaseApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInAppPurchaseApiFactory(module);
  }

  public static InAppPurchaseApi provideInAppPurchaseApi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppPurchaseApi());
  }
}
