/*
 * Fills the @Inject fields of a SmartDriveApplication from nine providers kept since create.
 * injectMembers reads one value from each of the seven direct providers at injection time and
 * writes it through a static inject method. The OkHttpClient and InAppPurchaseTrackerProvider
 * providers are instead wrapped in DoubleCheck.lazy, so nothing is fetched from them until the
 * application calls get(). Because the static methods assign the fields directly, those fields in
 * SmartDriveApplication must be at least package-private.
 */
package com.meltarix.portal.android.onlinestorage.application;

import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperOptions;
import com.meltarix.portal.android.onlinestorage.application.inapppurchase.InAppPurchaseTrackerProvider;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

/**
 * Records the StandardHttpClient qualifier, which also marks injectOkHttpClient, so the client
 * injected is the one bound under that qualifier.
 */
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartDriveApplication_MembersInjector implements MembersInjector<SmartDriveApplication> {
  // One provider per injected field; the first seven are read at once in injectMembers.
  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<DeveloperOptions> developerOptionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CloudMessaging> cloudMessagingProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<CrashTrackingManager> crashTrackingManagerProvider;

  // Supplies the client for the @StandardHttpClient field and is reached only through the Lazy
  // built in injectMembers.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider;

  // Private, so instances come only from create, which passes its arguments in the same order.
  private SmartDriveApplication_MembersInjector(Provider<ModulesManager> modulesManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CloudMessaging> cloudMessagingProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<CrashTrackingManager> crashTrackingManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.developerOptionsProvider = developerOptionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.cloudMessagingProvider = cloudMessagingProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.crashTrackingManagerProvider = crashTrackingManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.inAppPurchaseTrackerProvider = inAppPurchaseTrackerProvider;
  }

  @Override
  public void injectMembers(SmartDriveApplication instance) {
    // Fields are filled in this fixed order, and each get() happens now, so a direct dependency
    // that fails to build fails the whole injection call.
    injectModulesManager(instance, modulesManagerProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectDeveloperOptions(instance, developerOptionsProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectCloudMessaging(instance, cloudMessagingProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
    injectCrashTrackingManager(instance, crashTrackingManagerProvider.get());
    // DoubleCheck.lazy defers the provider's get() until the first Lazy.get() and caches the
    // result, so later calls return the same instance. The client and the tracker provider are
    // therefore built only when first requested.
    injectOkHttpClient(instance, DoubleCheck.lazy(okHttpClientProvider));
    injectInAppPurchaseTrackerProvider(instance, DoubleCheck.lazy(inAppPurchaseTrackerProvider));
  }

  // Returns the injector typed as MembersInjector, so callers see only injectMembers; the static
  // inject methods remain callable for filling single fields.
  public static MembersInjector<SmartDriveApplication> create(
      Provider<ModulesManager> modulesManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<DeveloperOptions> developerOptionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CloudMessaging> cloudMessagingProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<CrashTrackingManager> crashTrackingManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider) {
    return new SmartDriveApplication_MembersInjector(modulesManagerProvider, developmentConfigProvider, developerOptionsProvider, developerPreferencesProvider, cloudMessagingProvider, dayAndNightModeHelperProvider, crashTrackingManagerProvider, okHttpClientProvider, inAppPurchaseTrackerProvider);
  }

  // Each static inject method writes one field with no checks, so a null argument is stored as is;
  // @InjectedFieldSignature names the target field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.modulesManager")
  public static void injectModulesManager(SmartDriveApplication instance,
      ModulesManager modulesManager) {
    instance.modulesManager = modulesManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.developmentConfig")
  public static void injectDevelopmentConfig(SmartDriveApplication instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.developerOptions")
  public static void injectDeveloperOptions(SmartDriveApplication instance,
      DeveloperOptions developerOptions) {
    instance.developerOptions = developerOptions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.developerPreferences")
  public static void injectDeveloperPreferences(SmartDriveApplication instance,
      DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.cloudMessaging")
  public static void injectCloudMessaging(SmartDriveApplication instance,
      CloudMessaging cloudMessaging) {
    instance.cloudMessaging = cloudMessaging;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(SmartDriveApplication instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.crashTrackingManager")
  public static void injectCrashTrackingManager(SmartDriveApplication instance,
      CrashTrackingManager crashTrackingManager) {
    instance.crashTrackingManager = crashTrackingManager;
  }

  // Takes a Lazy rather than a client, so building the client is left to whoever first calls get()
  // on it.
  @StandardHttpClient
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.okHttpClient")
  public static void injectOkHttpClient(SmartDriveApplication instance,
      Lazy<OkHttpClient> okHttpClient) {
    // The application's field then holds this same Lazy, so every get() on it yields the one
    // cached client.
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication.inAppPurchaseTrackerProvider")
  public static void injectInAppPurchaseTrackerProvider(SmartDriveApplication instance,
      Lazy<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider) {
    // Stores the Lazy itself; the tracker provider is built only when the application first calls
    // get() on it.
    instance.inAppPurchaseTrackerProvider = inAppPurchaseTrackerProvider;
  }
}
