/*
 * Assembles CloudPush from six collaborators: the account manager, the push request handler, the
 * two preference stores, a CurrentTime source and the HostApi. create() stores one provider per
 * collaborator. get() resolves all six and forwards them in that fixed order to newInstance(),
 * which calls the CloudPush constructor. The factory holds only providers, so each get() builds a
 * new CloudPush; whether the collaborators are shared depends on what the providers return.
 * CloudPushRequestHandler_Factory and CloudPushPreferences_Factory in this package match the types
 * of two of these providers.
 */
package com.meltarix.portal.android.onlinestorage.push;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudPush_Factory implements Factory<CloudPush> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * This provider delivers the push-specific preference store, which is separate from the general
   * app settings provider above. Both values reach CloudPush and must stay in their own parameter
   * slots.
   */
  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<HostApi> hostApiProvider;

  private CloudPush_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.cloudPushRequestHandlerProvider = cloudPushRequestHandlerProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public CloudPush get() {
    // Resolving one provider may build a whole chain of dependencies; for example, a
    // CloudPushRequestHandler provider backed by its factory in turn resolves a HostApi, an
    // executor and a URN provider.
    return newInstance(onlineStorageAccountManagerProvider.get(), cloudPushRequestHandlerProvider.get(), appSettingsPreferencesProvider.get(), cloudPushPreferencesProvider.get(), currentTimeProvider.get(), hostApiProvider.get());
  }

  public static CloudPush_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<CloudPushRequestHandler> cloudPushRequestHandlerProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<HostApi> hostApiProvider) {
    return new CloudPush_Factory(onlineStorageAccountManagerProvider, cloudPushRequestHandlerProvider, appSettingsPreferencesProvider, cloudPushPreferencesProvider, currentTimeProvider, hostApiProvider);
  }

  public static CloudPush newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      CloudPushRequestHandler cloudPushRequestHandler,
      AppSettingsPreferences appSettingsPreferences,
      CloudPushPreferences cloudPushPreferences, CurrentTime currentTime, HostApi hostApi) {
    // The argument order must match the CloudPush constructor. All six parameter types differ, so
    // a mismatched order fails to compile rather than silently swapping values.
    return new CloudPush(onlineStorageAccountManager, cloudPushRequestHandler, appSettingsPreferences, cloudPushPreferences, currentTime, hostApi);
  }
}
