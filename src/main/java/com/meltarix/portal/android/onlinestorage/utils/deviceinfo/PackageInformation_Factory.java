/*
 * Builds PackageInformation objects from a Context provider. create stores the provider in a new
 * factory. Each get() reads a Context and calls newInstance, which passes it to the
 * PackageInformation constructor, so every call yields a new object.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageInformation_Factory implements Factory<PackageInformation> {
  private final Provider<Context> contextProvider;

  private PackageInformation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInformation get() {
    return newInstance(contextProvider.get());
  }

  public static PackageInformation_Factory create(Provider<Context> contextProvider) {
    return new PackageInformation_Factory(contextProvider);
  }

  /**
   * Static and free of providers, so it can build an instance from a Context already at hand.
   */
  public static PackageInformation newInstance(Context context) {
    return new PackageInformation(context);
  }
}
