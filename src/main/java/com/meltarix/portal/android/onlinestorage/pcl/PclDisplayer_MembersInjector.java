/*
 * Sets the pclProvider and hostApi fields of an existing PclDisplayer from Dagger providers;
 * PclDisplayer_Factory also calls its static inject methods for the instances it builds.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PclDisplayer_MembersInjector implements MembersInjector<PclDisplayer> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<HostApi> hostApiProvider;

  public PclDisplayer_MembersInjector(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    this.pclProvider = pclProvider;
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<PclDisplayer> create(Provider<PCLProvider> pclProvider,
      Provider<HostApi> hostApiProvider) {
    return new PclDisplayer_MembersInjector(pclProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(PclDisplayer instance) {
    // Resolves each provider once per call and injects pclProvider before hostApi.
    injectPclProvider(instance, pclProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within the package; the value is stored as
   * given, without a null check.
   */
  public static void injectPclProvider(PclDisplayer instance, PCLProvider pclProvider) {
    instance.pclProvider = pclProvider;
  }

  public static void injectHostApi(PclDisplayer instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
