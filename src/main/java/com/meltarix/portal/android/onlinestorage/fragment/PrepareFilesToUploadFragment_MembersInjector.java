/*
 * Fills the two injected helper fields of PrepareFilesToUploadFragment from providers. create
 * stores the providers. injectMembers then takes one instance from each and passes it to the
 * static setters, which assign the package-visible fields directly. Each injectMembers call asks
 * both providers again, so whether helpers are shared between fragments depends on how those
 * providers behave.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PrepareFilesToUploadFragment_MembersInjector implements MembersInjector<PrepareFilesToUploadFragment> {
  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  private PrepareFilesToUploadFragment_MembersInjector(Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    this.transferHelperProvider = transferHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
  }

  /**
   * The transfer helper is set before the import helper, and neither setter checks for null.
   */
  @Override
  public void injectMembers(PrepareFilesToUploadFragment instance) {
    injectTransferHelper(instance, transferHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
  }

  public static MembersInjector<PrepareFilesToUploadFragment> create(
      Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    return new PrepareFilesToUploadFragment_MembersInjector(transferHelperProvider, fileImportHelperProvider);
  }

  /**
   * Static, so a field can be set without an injector instance. Because it writes the field
   * directly, the field must stay non-private and in this package, and a renamed field has to be
   * matched in the recorded signature.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.transferHelper")
  public static void injectTransferHelper(PrepareFilesToUploadFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.fileImportHelper")
  public static void injectFileImportHelper(PrepareFilesToUploadFragment instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }
}
