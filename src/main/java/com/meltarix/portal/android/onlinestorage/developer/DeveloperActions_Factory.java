/*
 * Builds a DeveloperActions object for Dagger from twenty-one dependencies. They cover preference
 * stores, advertising and onboarding stores, notification builders, account, purchase and host
 * APIs, an OkHttpClient and a CoroutineContext. create captures one Provider per dependency and
 * resolves none of them. Each get resolves every provider in constructor order and hands the
 * values to newInstance, which passes them by position to the DeveloperActions constructor. The
 * factory keeps no result, so whether two get calls share a dependency depends only on how each
 * provider is bound. The constructor, create, get and newInstance must keep the same parameter
 * order.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * Names the two qualifier annotations found among the DeveloperActions dependencies. For a
 * qualified parameter the container matches on the qualifier as well as the type, so the binding
 * supplied must carry that same qualifier or the graph fails to resolve.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.meltarix.portal.android.lib.network.StandardHttpClient",
    "com.meltarix.portal.android.lib.di.async.Dispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperActions_Factory implements Factory<DeveloperActions> {
  // Every field below is assigned once in the constructor and never reassigned. Each one is read
  // exactly once per get call, in declaration order.
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  // Holds a provider of a FaqCommandProvider, not the command provider itself. get calls get() on
  // it to obtain the FaqCommandProvider object, which DeveloperActions receives unchanged. The
  // applyAppSettingsCommandProvider field below works the same way.
  private final Provider<FaqCommandProvider> faqCommandProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<SpotlightStore> spotlightStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider;

  private final Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  // Typed as HostApi. The file prefix appears only in the field and parameter names, so the
  // binding is looked up by the HostApi type plus any qualifier, not by the name.
  private final Provider<HostApi> fileHostApiProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Supplies the HTTP client passed to DeveloperActions. It is resolved on every get call, so the
  // provider's binding decides whether the client is shared with the rest of the app.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<InAppPurchaseApi> inAppPurchaseApiProvider;

  private final Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider;

  // Its value reaches DeveloperActions as the ioDispatcher parameter, the last of the twenty-one.
  // It is a plain CoroutineContext, so the type checker cannot tell it apart from any other
  // context.
  private final Provider<CoroutineContext> ioDispatcherProvider;

  // Private, so instances come only from create. It only stores the providers, so building the
  // factory constructs no dependency and cannot fail because one is unavailable.
  private DeveloperActions_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseApi> inAppPurchaseApiProvider,
      Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.faqCommandProvider = faqCommandProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.spotlightStoreProvider = spotlightStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.cocosPCLConfigurationProvider = cocosPCLConfigurationProvider;
    this.applyAppSettingsCommandProvider = applyAppSettingsCommandProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.fileHostApiProvider = fileHostApiProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.fastQuotaNetworkCommunicatorProvider = fastQuotaNetworkCommunicatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeveloperActions get() {
    // Resolves the providers left to right, in Java's argument evaluation order, so context is
    // obtained first and ioDispatcher last. If any provider throws, the remaining ones are never
    // asked and no DeveloperActions is built. Each call returns a new object, since nothing is
    // stored between calls. For example, two get calls resolve contextProvider twice, and they
    // receive the same Context only if that provider returns the same one.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), developmentConfigProvider.get(), faqCommandProvider.get(), pushMessageHandlerProvider.get(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStoreProvider.get(), attentionMessageStoreProvider.get(), onboardingStoreProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), cocosPCLConfigurationProvider.get(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), fileHostApiProvider.get(), appSettingsPreferencesProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get(), inAppPurchaseApiProvider.get(), fastQuotaNetworkCommunicatorProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point the container uses to obtain the factory. It wraps the providers without
  // calling them, so it can run while the graph is still being wired. Callers must pass the
  // providers in exactly this order.
  public static DeveloperActions_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseApi> inAppPurchaseApiProvider,
      Provider<FastQuotaNetworkCommunicator> fastQuotaNetworkCommunicatorProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new DeveloperActions_Factory(contextProvider, developerPreferencesProvider, developmentConfigProvider, faqCommandProvider, pushMessageHandlerProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider, spotlightStoreProvider, attentionMessageStoreProvider, onboardingStoreProvider, autoBackupAdvertisingPreferencesProvider, cocosPCLConfigurationProvider, applyAppSettingsCommandProvider, quotaNotificationBuilderProvider, fileHostApiProvider, appSettingsPreferencesProvider, onlineStorageAccountManagerProvider, okHttpClientProvider, inAppPurchaseApiProvider, fastQuotaNetworkCommunicatorProvider, ioDispatcherProvider);
  }

  // Builds a DeveloperActions from values that are already resolved, bypassing the providers
  // entirely. get delegates here, so the constructor call lives in one place. It adds no checks of
  // its own, and a null argument is passed straight through to the constructor.
  public static DeveloperActions newInstance(Context context,
      DeveloperPreferences developerPreferences, DevelopmentConfig developmentConfig,
      FaqCommandProvider faqCommandProvider, PushMessageHandler pushMessageHandler,
      AutoBackupAdvertising autoBackupAdvertising,
      BackupNotificationManager backupNotificationManager, SpotlightStore spotlightStore,
      AttentionMessageStore attentionMessageStore, OnboardingStore onboardingStore,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      CocosPCLConfiguration cocosPCLConfiguration,
      ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi fileHostApi,
      AppSettingsPreferences appSettingsPreferences,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient,
      InAppPurchaseApi inAppPurchaseApi, FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator,
      CoroutineContext ioDispatcher) {
    // Each of the twenty-one arguments has a distinct declared type, so passing them out of order
    // against these parameter types fails to compile rather than silently mixing up dependencies.
    return new DeveloperActions(context, developerPreferences, developmentConfig, faqCommandProvider, pushMessageHandler, autoBackupAdvertising, backupNotificationManager, spotlightStore, attentionMessageStore, onboardingStore, autoBackupAdvertisingPreferences, cocosPCLConfiguration, applyAppSettingsCommandProvider, quotaNotificationBuilder, fileHostApi, appSettingsPreferences, onlineStorageAccountManager, okHttpClient, inAppPurchaseApi, fastQuotaNetworkCommunicator, ioDispatcher);
  }
}
