package com.meltarix.portal.android.inapppurchase.provision.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionActivity_MembersInjector implements MembersInjector<PremiumProvisionActivity> {
  private final Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider;

  private PremiumProvisionActivity_MembersInjector(
      Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PremiumProvisionActivity> create(
      Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider) {
    return new PremiumProvisionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PremiumProvisionActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity.viewModelFactory")
  public static void injectViewModelFactory(PremiumProvisionActivity instance,
      PremiumProvisionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
