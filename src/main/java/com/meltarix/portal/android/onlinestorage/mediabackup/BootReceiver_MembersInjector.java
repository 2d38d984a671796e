/*
 * Dagger members injector for BootReceiver: the receiver is created elsewhere, and injectMembers
 * then fills its manager field with an AutoUploadManager taken from the provider at that moment.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AutoUploadManager> managerProvider;

  // Built only by create(); the provider isn't called until injectMembers runs.
  private BootReceiver_MembersInjector(Provider<AutoUploadManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectManager(instance, managerProvider.get());
  }

  public static MembersInjector<BootReceiver> create(
      Provider<AutoUploadManager> managerProvider) {
    return new BootReceiver_MembersInjector(managerProvider);
  }

  // Assigns the field directly from this package, so BootReceiver.manager can't be private; the
  // annotation records which field this fills.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver.manager")
  public static void injectManager(BootReceiver instance, AutoUploadManager manager) {
    instance.manager = manager;
  }
}
