/*
 * Builds a PclDisplayer for Dagger: get creates it with the no-argument constructor and then sets
 * its pclProvider and hostApi fields through PclDisplayer_MembersInjector.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclDisplayer_Factory implements Factory<PclDisplayer> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<HostApi> hostApiProvider;

  public PclDisplayer_Factory(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    this.pclProvider = pclProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public PclDisplayer get() {
    PclDisplayer instance = new PclDisplayer();
    PclDisplayer_MembersInjector.injectPclProvider(instance, pclProvider.get());
    PclDisplayer_MembersInjector.injectHostApi(instance, hostApiProvider.get());
    // Each call resolves both providers and returns a new, fully injected instance.
    return instance;
  }

  public static PclDisplayer_Factory create(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    return new PclDisplayer_Factory(pclProvider, hostApiProvider);
  }

  /**
   * Returns an instance whose pclProvider and hostApi are still unset; the caller must inject them
   * before use.
   */
  public static PclDisplayer newInstance() {
    return new PclDisplayer();
  }
}
