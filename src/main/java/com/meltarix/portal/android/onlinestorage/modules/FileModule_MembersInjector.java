/*
 * Fills the fifteen dependency fields of a FileModule that already exists, rather than building
 * one. create stores one Provider per dependency, and injectMembers later asks each Provider for a
 * value and hands it to the matching static inject method, which writes the field directly. The
 * static methods can also be called on their own to set a single field, so the field names they
 * write must stay in step with FileModule's fields.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds providers, not values, so building the injector creates no dependency at all. One injector
 * can fill many FileModule instances, and each one gets whatever its providers return at the
 * moment injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class FileModule_MembersInjector implements MembersInjector<FileModule> {
    /**
     * One final Provider per injected field, set once in the constructor and only read afterwards.
     * The fifteen fields map one-to-one, in declaration order, to the inject calls in
     * injectMembers.
     */
    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<AutoUploadManager> autoUploadManagerProvider;

    private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

    private final Provider<PushMessageHandler> pushMessageHandlerProvider;

    private final Provider<CloudPush> cloudPushProvider;

    private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<SystemUpdateMigrator> systemUpdateMigratorProvider;

    /**
     * Lacks the Provider suffix the other fields carry because the dependency type already ends in
     * Provider. It still holds a Provider of CloudIapConfigProvider, not the value itself.
     */
    private final Provider<CloudIapConfigProvider> cloudIapConfigProvider;

    private final Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider;

    private final Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider;

    private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    private final Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider;

    private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

    private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

    /**
     * Private, so create is the only way in. It stores the references without null checks, so a
     * null Provider only shows up later, as a NullPointerException inside injectMembers.
     */
    private FileModule_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    // Plain reference copies with no get call, so no dependency is looked up or built while the
    // injector is constructed.
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.cloudPushProvider = cloudPushProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.systemUpdateMigratorProvider = systemUpdateMigratorProvider;
    this.cloudIapConfigProvider = cloudIapConfigProvider;
    this.obfuscatedIapUserIdWorkerEnqueuerProvider = obfuscatedIapUserIdWorkerEnqueuerProvider;
    this.android11PermissionsMigratorProvider = android11PermissionsMigratorProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.autoUploadModuleFeatureProvider = autoUploadModuleFeatureProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
  }

  /**
   * Calls get on every provider each time it runs, so injecting the same instance twice overwrites
   * all fifteen fields with fresh results. Whether those are new objects or shared ones depends on
   * each Provider. The fields are set one after another, so if a get call throws, the fields
   * before it are already assigned and the ones after it keep their previous values.
   */
  @Override
  public void injectMembers(FileModule instance) {
    // The order follows the field declarations, and no inject call reads a field set by an earlier
    // one. A Provider whose get has side effects would still see them happen in this order.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
    injectCloudPush(instance, cloudPushProvider.get());
    injectAttentionMessagesManager(instance, attentionMessagesManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // SystemUpdateMigrator_Factory below is one Provider that fits this slot, and its get builds a
    // new migrator from its own two providers on every call.
    injectSystemUpdateMigrator(instance, systemUpdateMigratorProvider.get());
    // The receiver here is this class's own Provider field of that name, while the method being
    // called writes FileModule's field of the same name.
    injectCloudIapConfigProvider(instance, cloudIapConfigProvider.get());
    injectObfuscatedIapUserIdWorkerEnqueuer(instance, obfuscatedIapUserIdWorkerEnqueuerProvider.get());
    injectAndroid11PermissionsMigrator(instance, android11PermissionsMigratorProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectAutoUploadModuleFeature(instance, autoUploadModuleFeatureProvider.get());
    injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnablerProvider.get());
    injectLocalPclEnqueuer(instance, localPclEnqueuerProvider.get());
  }

  /**
   * Takes the same fifteen providers, in the same order, as the constructor and passes them
   * straight through. Every parameter has a different type, so passing them out of order fails to
   * compile instead of wiring a field to the wrong dependency.
   */
  public static MembersInjector<FileModule> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider) {
    return new FileModule_MembersInjector(onlineStorageAccountManagerProvider, autoUploadManagerProvider, moduleNotificationManagerProvider, pushMessageHandlerProvider, cloudPushProvider, attentionMessagesManagerProvider, analyticsProvider, systemUpdateMigratorProvider, cloudIapConfigProvider, obfuscatedIapUserIdWorkerEnqueuerProvider, android11PermissionsMigratorProvider, appSettingsPreferencesProvider, autoUploadModuleFeatureProvider, cloudDocumentsProviderEnablerProvider, localPclEnqueuerProvider);
  }

  /**
   * Each static inject method assigns its argument to the same-named field of instance without any
   * check, so a null argument is stored as is. The method needs that field to be visible from this
   * package, and the annotation records the full name of the field it writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(FileModule instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // A direct field write rather than a method call, so no FileModule code runs when the value is
    // set.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadManager")
  public static void injectAutoUploadManager(FileModule instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.moduleNotificationManager")
  public static void injectModuleNotificationManager(FileModule instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.pushMessageHandler")
  public static void injectPushMessageHandler(FileModule instance,
      PushMessageHandler pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudPush")
  public static void injectCloudPush(FileModule instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.attentionMessagesManager")
  public static void injectAttentionMessagesManager(FileModule instance,
      AttentionMessagesManager attentionMessagesManager) {
    instance.attentionMessagesManager = attentionMessagesManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.analytics")
  public static void injectAnalytics(FileModule instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.systemUpdateMigrator")
  public static void injectSystemUpdateMigrator(FileModule instance,
      SystemUpdateMigrator systemUpdateMigrator) {
    instance.systemUpdateMigrator = systemUpdateMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudIapConfigProvider")
  public static void injectCloudIapConfigProvider(FileModule instance,
      CloudIapConfigProvider cloudIapConfigProvider) {
    instance.cloudIapConfigProvider = cloudIapConfigProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.obfuscatedIapUserIdWorkerEnqueuer")
  public static void injectObfuscatedIapUserIdWorkerEnqueuer(FileModule instance,
      ObfuscatedIapUserIdWorker.Enqueuer obfuscatedIapUserIdWorkerEnqueuer) {
    instance.obfuscatedIapUserIdWorkerEnqueuer = obfuscatedIapUserIdWorkerEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.android11PermissionsMigrator")
  public static void injectAndroid11PermissionsMigrator(FileModule instance,
      Android11PermissionsMigrator android11PermissionsMigrator) {
    instance.android11PermissionsMigrator = android11PermissionsMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.appSettingsPreferences")
  public static void injectAppSettingsPreferences(FileModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadModuleFeature")
  public static void injectAutoUploadModuleFeature(FileModule instance,
      AutoUploadModuleFeature autoUploadModuleFeature) {
    instance.autoUploadModuleFeature = autoUploadModuleFeature;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudDocumentsProviderEnabler")
  public static void injectCloudDocumentsProviderEnabler(FileModule instance,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    instance.cloudDocumentsProviderEnabler = cloudDocumentsProviderEnabler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.localPclEnqueuer")
  public static void injectLocalPclEnqueuer(FileModule instance,
      LocalPclEnqueuer localPclEnqueuer) {
    // Runs last in injectMembers, so it is the final field set there. A failure in any earlier get
    // leaves this field unassigned.
    instance.localPclEnqueuer = localPclEnqueuer;
  }
}
