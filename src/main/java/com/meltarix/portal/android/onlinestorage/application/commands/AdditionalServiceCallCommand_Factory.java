/*
 * Builds AdditionalServiceCallCommand instances for Dagger. get() pulls a context and a
 * HostAccountManager from their providers on every call and constructs a new command, so no two
 * calls share an instance. create wraps the providers. newAdditionalServiceCallCommand builds a
 * command from values the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.application.commands;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdditionalServiceCallCommand_Factory implements Factory<AdditionalServiceCallCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<HostAccountManager> accountManagerProvider;

  public AdditionalServiceCallCommand_Factory(Provider<Context> contextProvider,
      Provider<HostAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AdditionalServiceCallCommand get() {
    // The providers are read when get() is called, not when the factory is created, so each
    // command receives whatever they supply at that moment.
    return new AdditionalServiceCallCommand(contextProvider.get(), accountManagerProvider.get());
  }

  public static AdditionalServiceCallCommand_Factory create(Provider<Context> contextProvider,
      Provider<HostAccountManager> accountManagerProvider) {
    return new AdditionalServiceCallCommand_Factory(contextProvider, accountManagerProvider);
  }

  public static AdditionalServiceCallCommand newAdditionalServiceCallCommand(Context context,
      HostAccountManager accountManager) {
    return new AdditionalServiceCallCommand(context, accountManager);
  }
}
