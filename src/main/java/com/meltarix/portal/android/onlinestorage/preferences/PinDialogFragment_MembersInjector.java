/*
 * Sets the three injected fields of PinDialogFragment from Dagger providers. injectMembers reads
 * each provider once per call and assigns pinlockStore, fileModule and snackBar in that order
 * through the static inject methods. Those methods write the fields directly, so the fields must
 * not be private and must stay in the same package. create only wraps the providers; nothing is
 * read from them until injectMembers runs.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<PinlockStore> pinlockStoreProvider;

  private final Provider<FileModule> fileModuleProvider;

  private final Provider<CloudSnackbar> snackBarProvider;

  private PinDialogFragment_MembersInjector(Provider<PinlockStore> pinlockStoreProvider,
      Provider<FileModule> fileModuleProvider, Provider<CloudSnackbar> snackBarProvider) {
    this.pinlockStoreProvider = pinlockStoreProvider;
    this.fileModuleProvider = fileModuleProvider;
    this.snackBarProvider = snackBarProvider;
  }

  /**
   * Each call fetches values from the providers again, so injecting a recreated fragment gives it
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PinDialogFragment instance) {
    injectPinlockStore(instance, pinlockStoreProvider.get());
    injectFileModule(instance, fileModuleProvider.get());
    injectSnackBar(instance, snackBarProvider.get());
  }

  public static MembersInjector<PinDialogFragment> create(
      Provider<PinlockStore> pinlockStoreProvider, Provider<FileModule> fileModuleProvider,
      Provider<CloudSnackbar> snackBarProvider) {
    return new PinDialogFragment_MembersInjector(pinlockStoreProvider, fileModuleProvider, snackBarProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes. The static form also lets
   * a caller assign a single field without a provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.pinlockStore")
  public static void injectPinlockStore(PinDialogFragment instance, PinlockStore pinlockStore) {
    instance.pinlockStore = pinlockStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.fileModule")
  public static void injectFileModule(PinDialogFragment instance, FileModule fileModule) {
    instance.fileModule = fileModule;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment.snackBar")
  public static void injectSnackBar(PinDialogFragment instance, CloudSnackbar snackBar) {
    instance.snackBar = snackBar;
  }
}
