/*
 * Assembles AutoBackupAdvertising from five providers: its preferences, network utilities,
 * advertising notification, auto-upload manager and advertising media store. create() only stores
 * the providers, so none of the dependencies is resolved until get() runs. get() then resolves all
 * five in constructor-argument order and passes them to newInstance(). The class carries Singleton
 * scope metadata, but this factory holds no instance and constructs a fresh object on each get().
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoBackupAdvertising_Factory implements Factory<AutoBackupAdvertising> {
  private final Provider<AutoBackupAdvertisingPreferences> preferencesProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

  /**
   * Private; the only way in is create(), whose parameter order matches this constructor and
   * newInstance().
   */
  private AutoBackupAdvertising_Factory(Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.advertisingNotificationProvider = advertisingNotificationProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoBackupAdvertisingMediaStoreProvider = autoBackupAdvertisingMediaStoreProvider;
  }

  @Override
  public AutoBackupAdvertising get() {
    // Java evaluates these arguments left to right, so the preferences provider is queried first
    // and the media store provider last; if a provider throws, the providers after it are not
    // queried and no object is built.
    return newInstance(preferencesProvider.get(), networkUtilsProvider.get(), advertisingNotificationProvider.get(), autoUploadManagerProvider.get(), autoBackupAdvertisingMediaStoreProvider.get());
  }

  public static AutoBackupAdvertising_Factory create(Provider<AutoBackupAdvertisingPreferences> preferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> advertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    return new AutoBackupAdvertising_Factory(preferencesProvider, networkUtilsProvider, advertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider);
  }

  /**
   * Takes already-resolved dependencies, so the object can be built without any provider.
   */
  public static AutoBackupAdvertising newInstance(AutoBackupAdvertisingPreferences preferences,
      NetworkUtils networkUtils, AutoBackupAdvertisingNotification advertisingNotification,
      AutoUploadManager autoUploadManager,
      AutoBackupAdvertisingMediaStore autoBackupAdvertisingMediaStore) {
    return new AutoBackupAdvertising(preferences, networkUtils, advertisingNotification, autoUploadManager, autoBackupAdvertisingMediaStore);
  }
}
