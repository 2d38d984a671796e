/*
 * Builds LoginPresenter instances for Dagger from three providers, one for each constructor
 * argument. Each get call creates a new presenter from the values the providers return at that
 * moment, so nothing is cached between calls.
 */
package com.meltarix.portal.android.onlinestorage.application.presenter;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HostAccountManager> hostAccountManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.contextProvider = contextProvider;
    this.hostAccountManagerProvider = hostAccountManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        contextProvider.get(), hostAccountManagerProvider.get(), rxCommandExecutorProvider.get());
  }

  /**
   * This is equivalent to the constructor; it is returned typed as Factory so callers depend only
   * on that interface.
   */
  public static Factory<LoginPresenter> create(
      Provider<Context> contextProvider,
      Provider<HostAccountManager> hostAccountManagerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    return new LoginPresenter_Factory(
        contextProvider, hostAccountManagerProvider, rxCommandExecutorProvider);
  }
}
