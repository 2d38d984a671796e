/*
 * Dagger members injector that sets the command field of an AdditionalServicesCallJob from a
 * provider; injectMembers asks the provider for a command on each call and hands it to the static
 * setter.
 */
package com.meltarix.portal.android.onlinestorage.application.jobs;

import com.meltarix.portal.android.onlinestorage.application.commands.AdditionalServiceCallCommand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalServicesCallJob_MembersInjector implements MembersInjector<AdditionalServicesCallJob> {
  private final Provider<AdditionalServiceCallCommand> additionalServiceCallCommandProvider;

  public AdditionalServicesCallJob_MembersInjector(
      Provider<AdditionalServiceCallCommand> additionalServiceCallCommandProvider) {
    this.additionalServiceCallCommandProvider = additionalServiceCallCommandProvider;
  }

  public static MembersInjector<AdditionalServicesCallJob> create(
      Provider<AdditionalServiceCallCommand> additionalServiceCallCommandProvider) {
    return new AdditionalServicesCallJob_MembersInjector(additionalServiceCallCommandProvider);
  }

  @Override
  public void injectMembers(AdditionalServicesCallJob instance) {
    injectAdditionalServiceCallCommand(instance, additionalServiceCallCommandProvider.get());
  }

  /**
   * Assigns the field directly, which is why additionalServiceCallCommand in the job must stay
   * non-private and in this package for this to compile.
   */
  public static void injectAdditionalServiceCallCommand(AdditionalServicesCallJob instance,
      AdditionalServiceCallCommand additionalServiceCallCommand) {
    instance.additionalServiceCallCommand = additionalServiceCallCommand;
  }
}
