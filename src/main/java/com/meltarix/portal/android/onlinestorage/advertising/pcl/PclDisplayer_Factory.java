/*
 * Builds PclDisplayer objects from a PCLProvider and the HostApi. create stores both providers;
 * each get resolves them and calls newInstance, which runs the constructor. A new displayer
 * therefore comes back on every call unless the component caches it.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PclDisplayer_Factory implements Factory<PclDisplayer> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<HostApi> hostApiProvider;

  /**
   * The constructor is private, so the only way to obtain this factory is through create.
   */
  private PclDisplayer_Factory(Provider<PCLProvider> pclProvider, Provider<HostApi> hostApiProvider) {
    this.pclProvider = pclProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public PclDisplayer get() {
    return newInstance(pclProvider.get(), hostApiProvider.get());
  }

  public static PclDisplayer_Factory create(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    return new PclDisplayer_Factory(pclProvider, hostApiProvider);
  }

  public static PclDisplayer newInstance(PCLProvider pclProvider, HostApi hostApi) {
    return new PclDisplayer(pclProvider, hostApi);
  }
}
