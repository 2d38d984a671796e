/*
 * Builds BackupDialogViewModel objects from the same four dependency types, in the same order, as
 * BackupDialogViewModelFactory_Factory, but produces the view model class itself. create holds the
 * providers, get() resolves them one by one, and newInstance calls the constructor with the
 * results. Each get() returns a fresh object, since nothing is cached here.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.BackupDialogAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means the binding carries no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupDialogViewModel_Factory implements Factory<BackupDialogViewModel> {
  /**
   * Stored unresolved and asked anew on every get(). No null check happens here, so a missing
   * provider fails only at get().
   */
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupDialogAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, reachable only through create.
   */
  private BackupDialogViewModel_Factory(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupDialogAnalyticsHelper> analyticsHelperProvider) {
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.photoBackupRepositoryProvider = photoBackupRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public BackupDialogViewModel get() {
    // Provider calls are evaluated left to right before construction, so a failure in one leaves
    // later providers untouched and returns nothing.
    return newInstance(
        androidPermissionsProvider.get(),
        photoBackupRepositoryProvider.get(),
        accountManagerProvider.get(),
        analyticsHelperProvider.get());
  }

  public static BackupDialogViewModel_Factory create(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupDialogAnalyticsHelper> analyticsHelperProvider) {
    return new BackupDialogViewModel_Factory(
        androidPermissionsProvider,
        photoBackupRepositoryProvider,
        accountManagerProvider,
        analyticsHelperProvider);
  }

  /**
   * Constructs the view model from dependencies the caller has already resolved, bypassing the
   * providers.
   */
  public static BackupDialogViewModel newInstance(
      AndroidPermissions androidPermissions,
      PhotoBackupRepository photoBackupRepository,
      OnlineStorageAccountManager accountManager,
      BackupDialogAnalyticsHelper analyticsHelper) {
    return new BackupDialogViewModel(
        androidPermissions,
        photoBackupRepository,
        accountManager,
        analyticsHelper);
  }
}
