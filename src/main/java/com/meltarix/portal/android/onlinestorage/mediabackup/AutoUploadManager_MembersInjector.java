/*
 * Populates eight fields of an AutoUploadManager through Dagger's MembersInjector contract. Each
 * dependency has its own Provider, stored by the constructor; injectMembers asks every provider
 * for one value and hands it to the matching static setter, which writes the field directly. The
 * static setters can also be called on their own to set a single field. Because they assign
 * package-visible fields, this class has to live in the same package as AutoUploadManager.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadManager_MembersInjector
    implements MembersInjector<AutoUploadManager> {
  /**
   * Supplies the Android context; like the other seven providers, it is read only inside
   * injectMembers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackerPrefs> trackerPrefsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public AutoUploadManager_MembersInjector(Provider<Context> contextProvider,
      Provider<TrackerPrefs> trackerPrefsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<HostApi> hostApiProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider) {
    this.contextProvider = contextProvider;
    this.trackerPrefsProvider = trackerPrefsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.hostApiProvider = hostApiProvider;
    this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
  }

  /**
   * Takes the same eight providers in constructor order; each has a distinct type argument, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<AutoUploadManager> create(Provider<Context> contextProvider,
      Provider<TrackerPrefs> trackerPrefsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<HostApi> hostApiProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider) {
    return new AutoUploadManager_MembersInjector(contextProvider, trackerPrefsProvider, onlineStorageAccountManagerProvider, syncDatabaseHelperProvider, autoBackupAdvertisingPreferencesProvider, rxCommandExecutorProvider, hostApiProvider, mediaObservingServiceControllerProvider);
  }

  @Override
  public void injectMembers(AutoUploadManager instance) {
    // Fields are filled in declaration order with one provider lookup each; if a provider throws,
    // the fields after it stay unassigned because nothing here catches the exception.
    injectContext(instance, contextProvider.get());
    injectTrackerPrefs(instance, trackerPrefsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectAutoBackupAdvertisingPreferences(instance, autoBackupAdvertisingPreferencesProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectMediaObservingServiceController(instance, mediaObservingServiceControllerProvider.get());
  }

  /**
   * Each setter stores the given value as is, with no null check, so a null from a provider ends
   * up in the field.
   */
  public static void injectContext(AutoUploadManager instance, Context context) {
    instance.context = context;
  }

  public static void injectTrackerPrefs(AutoUploadManager instance, TrackerPrefs trackerPrefs) {
    instance.trackerPrefs = trackerPrefs;
  }

  public static void injectOnlineStorageAccountManager(AutoUploadManager instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * SyncDatabaseHelper sits in this same package, which is why it needs no import.
   */
  public static void injectSyncDatabaseHelper(AutoUploadManager instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  public static void injectAutoBackupAdvertisingPreferences(
      AutoUploadManager instance, AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences) {
    instance.autoBackupAdvertisingPreferences = autoBackupAdvertisingPreferences;
  }

  public static void injectRxCommandExecutor(AutoUploadManager instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectHostApi(AutoUploadManager instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  /**
   * Filled last by injectMembers, so it is the final field assigned during injection.
   */
  public static void injectMediaObservingServiceController(AutoUploadManager instance,
      MediaObservingServiceController mediaObservingServiceController) {
    instance.mediaObservingServiceController = mediaObservingServiceController;
  }
}
