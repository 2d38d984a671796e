/*
 * Dagger factory that makes a new PackageInformation from the provided context on each get(), so
 * each instance reads the package manager and package name again; newInstance skips the provider,
 * and create only stores it.
 */
package com.meltarix.portal.android.onlinestorage.deviceinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInformation_Factory implements Factory<PackageInformation> {
  private final Provider<Context> contextProvider;

  public PackageInformation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInformation get() {
    return newInstance(contextProvider.get());
  }

  public static PackageInformation_Factory create(Provider<Context> contextProvider) {
    return new PackageInformation_Factory(contextProvider);
  }

  public static PackageInformation newInstance(Context context) {
    return new PackageInformation(context);
  }
}
