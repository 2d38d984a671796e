/*
 * Fills the five injected fields of an existing AppSettingsCocosWorker. create wraps five
 * providers in an injector, and injectMembers asks each provider for one value and writes it into
 * the worker through the matching static inject method. The worker is not constructed here, so
 * this class only sets its fields when injectMembers or an inject method runs. A second call
 * overwrites them with freshly fetched provider values. The static methods can also set single
 * fields directly, without providers.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.lib.di.async.Dispatcher;
import com.meltarix.portal.android.lib.di.async.UipDispatchers;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager;
import com.meltarix.portal.apps.android.core.notifications.internal.NotificationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * Records that a Dispatcher qualifier is in use. It is the one on injectIoDispatcher, and it
 * selects which CoroutineContext binding fills ioDispatcher.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.di.async.Dispatcher")
@DaggerGenerated
public final class AppSettingsCocosWorker_MembersInjector implements MembersInjector<AppSettingsCocosWorker> {
  private final Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<NotificationChannelManager> channelManagerProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  /**
   * Must yield the CoroutineContext bound under Dispatcher with the IO choice, not an unqualified
   * CoroutineContext.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  private AppSettingsCocosWorker_MembersInjector(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<NotificationChannelManager> channelManagerProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<AppSettingsCocosWorker> create(
      Provider<ApplyAppSettingsCommandProvider> cocosCommandProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<NotificationChannelManager> channelManagerProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new AppSettingsCocosWorker_MembersInjector(cocosCommandProvider, appSettingsPreferencesProvider, channelManagerProvider, notificationFactoryProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(AppSettingsCocosWorker instance) {
    // Fields are set in this fixed order, and each provider is read once. If a provider throws,
    // the fields before it are already written and the fields after it keep their earlier values.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * The annotation names the target field. Writing it from a static method here requires that
   * field to be visible within this package, so making it private would break this assignment.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(AppSettingsCocosWorker instance,
      ApplyAppSettingsCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.appSettingsPreferences")
  public static void injectAppSettingsPreferences(AppSettingsCocosWorker instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.channelManager")
  public static void injectChannelManager(AppSettingsCocosWorker instance,
      NotificationChannelManager channelManager) {
    instance.channelManager = channelManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.notificationFactory")
  public static void injectNotificationFactory(AppSettingsCocosWorker instance,
      NotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  /**
   * The Dispatcher qualifier with UipDispatchers.IO tells the injector which CoroutineContext to
   * supply. Changing or removing it changes which binding is looked up.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker.ioDispatcher")
  @Dispatcher(
      uipDispatcher = UipDispatchers.IO
  )
  public static void injectIoDispatcher(AppSettingsCocosWorker instance,
      CoroutineContext ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
