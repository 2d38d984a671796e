package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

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
public final class BackupFolderListActivity_MembersInjector implements MembersInjector<BackupFolderListActivity> {
  private final Provider<BackupFolderListViewModelFactory> factoryProvider;

  private BackupFolderListActivity_MembersInjector(
      Provider<BackupFolderListViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BackupFolderListActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<BackupFolderListActivity> create(
      Provider<BackupFolderListViewModelFactory> factoryProvider) {
    return new BackupFolderListActivity_MembersInjector(factoryProvider);
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.factory")
  public static void injectFactory(BackupFolderListActivity instance,
      BackupFolderListViewModelFactory factory) {
    instance.factory = factory;
  }
}
