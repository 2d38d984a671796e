/*
 * Provides CloudPclProvider objects built from a PCLProvider and a LocalPclValidator. create
 * captures both providers, get resolves them on each call, and newInstance passes them to the
 * constructor. Callers that already hold both dependencies can call newInstance directly and skip
 * the providers.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPclProvider_Factory implements Factory<CloudPclProvider> {
  private final Provider<PCLProvider> pclProvider;

  /**
   * Resolved on every get, so a validator is obtained for each CloudPclProvider built rather than
   * once for this factory.
   */
  private final Provider<LocalPclValidator> localPclValidatorProvider;

  private CloudPclProvider_Factory(Provider<PCLProvider> pclProvider,
      Provider<LocalPclValidator> localPclValidatorProvider) {
    this.pclProvider = pclProvider;
    this.localPclValidatorProvider = localPclValidatorProvider;
  }

  @Override
  public CloudPclProvider get() {
    return newInstance(pclProvider.get(), localPclValidatorProvider.get());
  }

  public static CloudPclProvider_Factory create(Provider<PCLProvider> pclProvider,
      Provider<LocalPclValidator> localPclValidatorProvider) {
    return new CloudPclProvider_Factory(pclProvider, localPclValidatorProvider);
  }

  public static CloudPclProvider newInstance(PCLProvider pclProvider,
      LocalPclValidator localPclValidator) {
    return new CloudPclProvider(pclProvider, localPclValidator);
  }
}
