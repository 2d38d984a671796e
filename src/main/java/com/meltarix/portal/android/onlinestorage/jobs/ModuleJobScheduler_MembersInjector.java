/*
 * Sets the command executor field of a ModuleJobScheduler through Dagger's MembersInjector
 * contract: the provider is stored when the injector is built, and each injectMembers call takes
 * one value from it and passes it to the static setter.
 */
package com.meltarix.portal.android.onlinestorage.jobs;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleJobScheduler_MembersInjector implements MembersInjector<ModuleJobScheduler> {
  private final Provider<RxCommandExecutor> commandExecutorProvider;

  public ModuleJobScheduler_MembersInjector(Provider<RxCommandExecutor> commandExecutorProvider) {
    this.commandExecutorProvider = commandExecutorProvider;
  }

  public static MembersInjector<ModuleJobScheduler> create(
      Provider<RxCommandExecutor> commandExecutorProvider) {
    return new ModuleJobScheduler_MembersInjector(commandExecutorProvider);
  }

  @Override
  public void injectMembers(ModuleJobScheduler instance) {
    // A fresh provider lookup happens on every call, so whether several schedulers share one
    // executor depends on the provider.
    injectCommandExecutor(instance, commandExecutorProvider.get());
  }

  public static void injectCommandExecutor(ModuleJobScheduler instance,
      RxCommandExecutor commandExecutor) {
    instance.commandExecutor = commandExecutor;
  }
}
