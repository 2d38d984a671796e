/*
 * A Dagger Factory that builds ModuleNotificationManager from a FileNotificationManager and a
 * ShareNotificationsManager. create only stores the two providers. Each get() asks both providers
 * for a value and passes them to newInstance, which calls the constructor. The empty ScopeMetadata
 * leaves the binding unscoped, so every get() returns a new manager.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModuleNotificationManager_Factory implements Factory<ModuleNotificationManager> {
  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  private ModuleNotificationManager_Factory(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  @Override
  public ModuleNotificationManager get() {
    // The providers are read at call time, in constructor order: the file manager first, then the
    // share manager.
    return newInstance(fileNotificationManagerProvider.get(), shareNotificationsManagerProvider.get());
  }

  public static ModuleNotificationManager_Factory create(
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new ModuleNotificationManager_Factory(fileNotificationManagerProvider, shareNotificationsManagerProvider);
  }

  // Lets code that already holds both dependencies build the manager without going through
  // providers.
  public static ModuleNotificationManager newInstance(
      FileNotificationManager fileNotificationManager,
      ShareNotificationsManager shareNotificationsManager) {
    return new ModuleNotificationManager(fileNotificationManager, shareNotificationsManager);
  }
}
