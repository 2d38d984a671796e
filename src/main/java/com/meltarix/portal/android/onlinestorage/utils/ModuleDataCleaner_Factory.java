/*
 * Builds ModuleDataCleaner objects from ten dependency providers. The constructor is private, so
 * create is the only way to get a factory, and it just stores the providers. Each get() asks every
 * provider for a value and hands the ten results to newInstance, which calls the ModuleDataCleaner
 * constructor. newInstance is static and takes plain objects, so it can build an instance without
 * any providers. The factory holds no state besides the provider references, which are final and
 * never change after construction.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every get() call builds a new ModuleDataCleaner, because the factory caches nothing. Whether its
 * dependencies are shared between calls depends only on what each provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModuleDataCleaner_Factory implements Factory<ModuleDataCleaner> {
  /**
   * Supplies the Context passed as the first constructor argument; it is read again on every
   * get(), not kept here.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field holds a Provider of a type whose own name also ends in Provider, and so does
   * videoCacheProvider. get() unwraps only the outer level, so the constructor receives a
   * TimelineStoreProvider object.
   */
  private final Provider<TimelineStoreProvider> timelineStoreProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<VideoCacheProvider> videoCacheProvider;

  private final Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider;

  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  /**
   * Stores the providers as given without null checks, so a null provider only fails with a
   * NullPointerException when get() calls it.
   */
  private ModuleDataCleaner_Factory(
      Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.timelineStoreProvider = timelineStoreProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.cloudCoreDataCleanerProvider = cloudCoreDataCleanerProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
  }

  @Override
  public ModuleDataCleaner get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order,
    // Context first and CloudPushPreferences last. If one throws, the later providers are not
    // called and no ModuleDataCleaner is built.
    return newInstance(contextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), onlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), syncDatabaseHelperProvider.get(), transferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleanerProvider.get(), cloudPushPreferencesProvider.get());
  }

  /**
   * Wraps the given providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public static ModuleDataCleaner_Factory create(
      Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    return new ModuleDataCleaner_Factory(contextProvider, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManagerProvider, autoUploadManagerProvider, syncDatabaseHelperProvider, transferDatabaseHelperProvider, videoCacheProvider, cloudCoreDataCleanerProvider, cloudPushPreferencesProvider);
  }

  /**
   * Called by get(), and callable directly with existing objects. It forwards its arguments
   * unchanged and in the same order to the ModuleDataCleaner constructor, so any change to that
   * constructor's parameter list must be mirrored here.
   */
  public static ModuleDataCleaner newInstance(Context context,
      TimelineStoreProvider timelineStoreProvider,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      AutoUploadManager autoUploadManager, SyncDatabaseHelper syncDatabaseHelper,
      TransferDatabaseHelper transferDatabaseHelper, VideoCacheProvider videoCacheProvider,
      CloudCoreDataCleaner cloudCoreDataCleaner, CloudPushPreferences cloudPushPreferences) {
    return new ModuleDataCleaner(context, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManager, autoUploadManager, syncDatabaseHelper, transferDatabaseHelper, videoCacheProvider, cloudCoreDataCleaner, cloudPushPreferences);
  }
}
