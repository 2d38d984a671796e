/*
 * Fills the viewModelFactory field of InAppPurchaseActivity. create() captures a provider, and
 * injectMembers() pulls one factory from it and passes it to injectViewModelFactory. That method
 * writes the field directly, so the field cannot be private. The activity must be injected before
 * it reads viewModelFactory.
 */
package com.meltarix.portal.android.inapppurchase.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseActivity_MembersInjector implements MembersInjector<InAppPurchaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private InAppPurchaseActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InAppPurchaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InAppPurchaseActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseActivity instance) {
    // The provider is queried on each injection, so each activity instance receives whatever the
    // provider returns at that moment, shared or new depending on its binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity.viewModelFactory")
  public static void injectViewModelFactory(InAppPurchaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
