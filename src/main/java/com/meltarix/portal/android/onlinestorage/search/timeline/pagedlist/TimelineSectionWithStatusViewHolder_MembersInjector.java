/*
 * Fills the dependency fields of a TimelineSectionWithStatusViewHolder that already exists.
 * injectMembers() takes one value from each of three providers and writes the values through three
 * static setters, one per field. Those setters can also be called on their own to set a single
 * field. Because the holder is passed in rather than created here, this class leaves its fields
 * unset until injectMembers() has run on it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.PhotoBackupStateIconSetter;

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
public final class TimelineSectionWithStatusViewHolder_MembersInjector implements MembersInjector<TimelineSectionWithStatusViewHolder> {
  private final Provider<PhotoBackupStateIconSetter> backupIconSetterProvider;

  private final Provider<PhotoBackupRepository> photoBackupRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // The constructor is private, so instances come only from create(), which returns them typed as
  // the MembersInjector interface.
  private TimelineSectionWithStatusViewHolder_MembersInjector(
      Provider<PhotoBackupStateIconSetter> backupIconSetterProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.backupIconSetterProvider = backupIconSetterProvider;
    this.photoBackupRepositoryProvider = photoBackupRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public void injectMembers(TimelineSectionWithStatusViewHolder instance) {
    // The fields are assigned in this fixed order (icon setter, backup repository, account
    // manager), and each call fetches from the providers again, so injecting the same holder twice
    // overwrites all three fields.
    injectBackupIconSetter(instance, backupIconSetterProvider.get());
    injectPhotoBackupRepository(instance, photoBackupRepositoryProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  public static MembersInjector<TimelineSectionWithStatusViewHolder> create(
      Provider<PhotoBackupStateIconSetter> backupIconSetterProvider,
      Provider<PhotoBackupRepository> photoBackupRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new TimelineSectionWithStatusViewHolder_MembersInjector(backupIconSetterProvider, photoBackupRepositoryProvider, onlineStorageAccountManagerProvider);
  }

  // The annotation records the fully qualified name of the field this method writes; that field
  // must be reachable from this package because it is assigned directly.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder.backupIconSetter")
  public static void injectBackupIconSetter(TimelineSectionWithStatusViewHolder instance,
      PhotoBackupStateIconSetter backupIconSetter) {
    instance.backupIconSetter = backupIconSetter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder.photoBackupRepository")
  public static void injectPhotoBackupRepository(TimelineSectionWithStatusViewHolder instance,
      PhotoBackupRepository photoBackupRepository) {
    // The value is assigned directly with no null check, so whatever the provider returned,
    // including null, is stored as-is.
    instance.photoBackupRepository = photoBackupRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(TimelineSectionWithStatusViewHolder instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
