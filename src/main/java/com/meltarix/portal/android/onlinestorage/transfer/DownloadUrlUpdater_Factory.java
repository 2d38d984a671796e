/*
 * Dagger factory that builds a new DownloadUrlUpdater on every get() call. It resolves the
 * RxCommandExecutor from its provider each time, and create is a static shorthand for the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUrlUpdater_Factory implements Factory<DownloadUrlUpdater> {
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public DownloadUrlUpdater_Factory(Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public DownloadUrlUpdater get() {
    return new DownloadUrlUpdater(rxCommandExecutorProvider.get());
  }

  public static Factory<DownloadUrlUpdater> create(Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new DownloadUrlUpdater_Factory(rxCommandExecutorProvider);
  }
}
