/*
 * Supplies the host app's shared objects to dependency injection. It returns the Context captured
 * at construction, builds some objects fresh (command executor, crash tracking manager, tracking
 * callback), and gets platform services from a Context. Everything else it forwards to the
 * component returned by getApplicationComponent(). Methods with parameters get them from the
 * injection graph, so that graph must be able to supply Context, ModulesManager, Analytics and the
 * crash-tracking inputs. The delegating methods look the component up on every call, so it must be
 * available whenever one of them runs.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import static com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.sentrythrottling.SentryEventStore;
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint;
import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.authentication.util.EncryptionKeyMigrationSuccessTracker;
import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.SentryEventBuilderHelper;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.SentryCustomEventBuilderHelper;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.AccountCountProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser.ConnectivityManagerWrapper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Application Module.
 */
@Module
public class HostModule implements HostModuleInterface {

    /**
     * The Context given to the constructor; it is held for the module's lifetime and returned
     * unchanged by provideApplicationContext.
     */
    private final Context applicationContext;

    public HostModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    @Provides
    public Context provideApplicationContext() {
        return applicationContext;
    }

    @Override
    @Provides
    public RxCommandExecutor provideRxCommandExecutor() {
        // Each call creates a new executor, so two callers get distinct instances unless the
        // binding is cached outside this method.
        return new RxCommandExecutor();
    }

    @Override
    @Provides
    public Analytics provideAnalytics() {
        // The module does not own this object; it is read from the application component each time
        // the method is called.
        return getApplicationComponent().getAnalytics();
    }

    @Override
    @Provides
    public PremiumTrackerAdapter providePremiumTrackerAdapter() {
        return getApplicationComponent().getPremiumTrackerAdapter();
    }

    @Override
    @Provides
    public OnlineStorageAccountManager provideOnlineStorageAccountManager() {
        // Comes from the application component rather than from the injection graph this module
        // feeds.
        return getApplicationComponent().getOnlineStorageAccountManager();
    }

    @Override
    @Provides
    public HostApi provideHostApi() {
        return getApplicationComponent().getHostApi();
    }

    /**
     * Builds the whole crash-tracking object graph by hand on each call. Only context,
     * bucketProvider, the two information providers and appVersionHistory are threaded through
     * from the graph; the other collaborators are created inside.
     */
    @Override
    @Provides
    public CrashTrackingManager provideCrashTrackingManager(Context context,
                                                            BucketProvider bucketProvider,
                                                            ApplicationInformationProvider applicationInformationProvider,
                                                            MemoryInformationProvider memoryInformationProvider,
                                                            AppVersionHistory appVersionHistory,
                                                            CrashTrackingPreferences crashTrackingPreferences) {
        // The connectivity wrapper is built from the same context and is used only by the event
        // builder helper below.
        ConnectivityManagerWrapper connectivityManagerWrapper = new ConnectivityManagerWrapper(context);
        SentryEventBuilderHelper sentryEventBuilderHelper = new SentryEventBuilderHelper(context,
                connectivityManagerWrapper,
                appVersionHistory,
                crashTrackingPreferences,
                new AccountCountProvider());
        // The config is created from the context here rather than injected, so each manager gets
        // its own config instance.
        CrashTrackingConfig config = new CrashTrackingConfig(context);
        // The event store is keyed by the preference name that
        // AppSharedPrefsRegistry.SENTRY_EVENTS gives. The throttling built below reads and writes
        // through this store.
        SentryEventStore sentryEventStore = new SentryEventStore(context,
                AppSharedPrefsRegistry.SENTRY_EVENTS.getPreferenceName());

        // Installation reads app settings through AppSettingsPreferences, which combines the
        // context, a preference-to-Rx converter and the injected bucketProvider. Throttling
        // combines the event store with a TimeProvider and a StacktraceFingerprint.
        return new CrashTrackingManager(config,
                new CrashTrackingPreferences(context),
                new Installation(new AppSettingsPreferences(context, new PreferencesToRxJavaConverter(), bucketProvider)),
                sentryEventBuilderHelper,
                new SentryThrottling(sentryEventStore, new TimeProvider(), new StacktraceFingerprint()),
                new SentryCustomEventBuilderHelper(applicationInformationProvider, memoryInformationProvider));
    }

    /**
     * The StandardHttpClient qualifier means only injection points that ask for an OkHttpClient
     * with this qualifier receive the component's client.
     */
    @Override
    @Provides
    @StandardHttpClient
    public OkHttpClient provideOkHttpClient() {
        return getApplicationComponent().getOkHttpClient();
    }

    @Override
    @Provides
    public HostAccountManager provideHostAccountManager(ModulesManager modulesManager) {
        // The account manager is owned by ModulesManager and is only looked up here, not created.
        return modulesManager.getAccountManager();
    }

    @Override
    @Provides
    public AccountManager provideAccountManager(Context context) {
        // AccountManager.get is the Android framework lookup of the account service for the given
        // context.
        return AccountManager.get(context);
    }

    @Override
    @Provides
    public ResourceHelper provideResourceHelper() {
        return getApplicationComponent().getResourceHelper();
    }

    @Override
    @Provides
    public Directories provideDirectories() {
        return getApplicationComponent().getDirectories();
    }

    @Override
    @Provides
    public EncryptionKeyMigrationTrackingCallback provideEncryptionKeyMigrationTrackingCallback(Analytics analytics) {
        // A new tracker is created for every request.
        return new EncryptionKeyMigrationSuccessTracker();
    }

    @Override
    @Provides
    public CustomTabsLauncher provideCustomTubsLauncher() {
        // The method name is spelled CustomTubs while the returned type is CustomTabsLauncher; the
        // provider is looked up by that method name.
        return getApplicationComponent().getCustomTabsLauncher();
    }

    @Override
    @Provides
    public BiometricManager provideBiometricManager(Context context) {
        // BiometricManager.from comes from androidx.biometric and wraps biometric capability
        // checks for the given context.
        return BiometricManager.from(context);
    }
}
