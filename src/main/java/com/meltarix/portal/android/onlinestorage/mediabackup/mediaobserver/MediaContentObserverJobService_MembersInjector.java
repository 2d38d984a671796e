/*
 * Fills four fields of an existing MediaContentObserverJobService object rather than constructing
 * one. create() stores one provider per field. injectMembers() resolves each provider and writes
 * the result through a matching static setter, in the order command executor, auto-backup
 * advertising, permissions, backup folder tools. The setters assign the fields directly, so those
 * fields must be visible from this package, and each setter can also be called alone to set a
 * single field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MediaContentObserverJobService_MembersInjector implements MembersInjector<MediaContentObserverJobService> {
  /**
   * Providers are held unresolved; nothing is fetched until injectMembers() is called, and each
   * call fetches again.
   */
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  private MediaContentObserverJobService_MembersInjector(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Returns the MembersInjector interface type; the constructor is private, so this is the only
   * way to obtain one.
   */
  public static MembersInjector<MediaContentObserverJobService> create(
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaContentObserverJobService_MembersInjector(rxCommandExecutorProvider, autoBackupAdvertisingProvider, androidPermissionsProvider, backupFolderHelperToolsProvider);
  }

  /**
   * A null instance makes the first setter throw NullPointerException after only the first
   * provider has been queried. Anything the object reads from these fields before this method runs
   * has not yet been set here.
   */
  @Override
  public void injectMembers(MediaContentObserverJobService instance) {
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the value is assigned as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.rxCommandExecutor")
  public static void injectRxCommandExecutor(MediaContentObserverJobService instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.autoBackupAdvertising")
  public static void injectAutoBackupAdvertising(MediaContentObserverJobService instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.androidPermissions")
  public static void injectAndroidPermissions(MediaContentObserverJobService instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  /**
   * This is the last field written by injectMembers(), so it is set only once the three earlier
   * providers have returned without throwing.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(MediaContentObserverJobService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
