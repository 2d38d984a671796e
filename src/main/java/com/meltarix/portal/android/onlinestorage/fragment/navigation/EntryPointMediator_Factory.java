/*
 * Dagger factory that builds an EntryPointMediator from a navigation store, the host API and the
 * auto-upload manager. get() pulls a value from each of the three providers on every call, so any
 * scoping is decided by the providers and not here. create wraps the providers, and
 * newEntryPointMediator constructs directly from ready values.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryPointMediator_Factory implements Factory<EntryPointMediator> {
  private final Provider<NavigationStore> storeProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public EntryPointMediator_Factory(
      Provider<NavigationStore> storeProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.storeProvider = storeProvider;
    this.hostApiProvider = hostApiProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new mediator.
   */
  @Override
  public EntryPointMediator get() {
    return new EntryPointMediator(
        storeProvider.get(), hostApiProvider.get(), autoUploadManagerProvider.get());
  }

  public static EntryPointMediator_Factory create(
      Provider<NavigationStore> storeProvider,
      Provider<HostApi> hostApiProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new EntryPointMediator_Factory(storeProvider, hostApiProvider, autoUploadManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static EntryPointMediator newEntryPointMediator(
      NavigationStore store, HostApi hostApi, AutoUploadManager autoUploadManager) {
    return new EntryPointMediator(store, hostApi, autoUploadManager);
  }
}
