/*
 * Sets the factory field of a SmartDriveFragment after the fragment is constructed. create wraps a
 * provider, and each injectMembers call asks that provider for a value and hands it to
 * injectFactory, which assigns the field directly.
 */
package com.meltarix.portal.android.onlinestorage.homescreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SmartDriveFragment_MembersInjector implements MembersInjector<SmartDriveFragment> {
  private final Provider<SmartDriveViewModelFactory> factoryProvider;

  private SmartDriveFragment_MembersInjector(Provider<SmartDriveViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(SmartDriveFragment instance) {
    // The provider is asked on every call, not once at creation, so the binding's scope decides
    // whether fragments share one factory.
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<SmartDriveFragment> create(
      Provider<SmartDriveViewModelFactory> factoryProvider) {
    return new SmartDriveFragment_MembersInjector(factoryProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment.factory")
  public static void injectFactory(SmartDriveFragment instance,
      SmartDriveViewModelFactory factory) {
    // The field is written directly, so it must be visible from this package, and nothing here
    // checks the value for null.
    instance.factory = factory;
  }
}
