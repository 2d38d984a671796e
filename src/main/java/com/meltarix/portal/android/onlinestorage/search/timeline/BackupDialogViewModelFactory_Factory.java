/*
 * Supplies BackupDialogViewModelFactory instances from four providers covering permissions, the
 * photo backup repository, the account manager and a dialog analytics helper. create wraps the
 * providers, get() resolves each one, and newInstance invokes the constructor with the results.
 * Nothing is kept between calls, so repeated get() calls build separate objects.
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
 * No scope is recorded, so this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupDialogViewModelFactory_Factory implements Factory<BackupDialogViewModelFactory> {
  /**
   * Resolved on each get(), never at construction. A null provider therefore surfaces as a
   * NullPointerException only when get() runs.
   */
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupDialogAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private; create is the entry point.
   */
  private BackupDialogViewModelFactory_Factory(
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
  public BackupDialogViewModelFactory get() {
    // The four get() calls run in argument order ahead of the constructor. An exception from an
    // earlier provider stops the later ones from being asked.
    return newInstance(
        androidPermissionsProvider.get(),
        photoBackupRepositoryProvider.get(),
        accountManagerProvider.get(),
        analyticsHelperProvider.get());
  }

  public static BackupDialogViewModelFactory_Factory create(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupDialogAnalyticsHelper> analyticsHelperProvider) {
    return new BackupDialogViewModelFactory_Factory(
        androidPermissionsProvider,
        photoBackupRepositoryProvider,
        accountManagerProvider,
        analyticsHelperProvider);
  }

  /**
   * Direct construction path taking already resolved dependencies, in the same order that get()
   * supplies them.
   */
  public static BackupDialogViewModelFactory newInstance(
      AndroidPermissions androidPermissions,
      PhotoBackupRepository photoBackupRepository,
      OnlineStorageAccountManager accountManager,
      BackupDialogAnalyticsHelper analyticsHelper) {
    return new BackupDialogViewModelFactory(
        androidPermissions,
        photoBackupRepository,
        accountManager,
        analyticsHelper);
  }
}
