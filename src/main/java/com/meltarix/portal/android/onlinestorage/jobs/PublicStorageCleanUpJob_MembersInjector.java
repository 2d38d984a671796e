/*
 * Fills the clean-up command field of a PublicStorageCleanUpJob through Dagger's MembersInjector
 * contract; the job's constructor triggers injection through the application component, and
 * injectMembers takes one command from the stored provider and assigns it with the static setter.
 */
package com.meltarix.portal.android.onlinestorage.jobs;

import com.meltarix.portal.android.onlinestorage.utils.PublicStorageCleanUpCommand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicStorageCleanUpJob_MembersInjector
    implements MembersInjector<PublicStorageCleanUpJob> {
  private final Provider<PublicStorageCleanUpCommand> cleanUpCommandProvider;

  public PublicStorageCleanUpJob_MembersInjector(
      Provider<PublicStorageCleanUpCommand> cleanUpCommandProvider) {
    this.cleanUpCommandProvider = cleanUpCommandProvider;
  }

  public static MembersInjector<PublicStorageCleanUpJob> create(
      Provider<PublicStorageCleanUpCommand> cleanUpCommandProvider) {
    return new PublicStorageCleanUpJob_MembersInjector(cleanUpCommandProvider);
  }

  @Override
  public void injectMembers(PublicStorageCleanUpJob instance) {
    injectCleanUpCommand(instance, cleanUpCommandProvider.get());
  }

  public static void injectCleanUpCommand(PublicStorageCleanUpJob instance,
      PublicStorageCleanUpCommand cleanUpCommand) {
    // The assignment writes the job's package-visible field directly, so this class must stay in
    // the job's package.
    instance.cleanUpCommand = cleanUpCommand;
  }
}
