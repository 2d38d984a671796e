/*
 * Supplies application-wide objects to the Dagger graph, built from the Context, FileModule and
 * HostApi handed to its constructor. Some providers return those stored values or parts of
 * HostApi, while most create a new object on each call, since none of the methods carries a scope
 * annotation. HTTP clients are built in a chain: the basic client sets protocol, pool and
 * timeouts, the standard client derives from it and adds interceptors, and the no-redirect client
 * derives from the standard one. The account manager then feeds the PCL configuration and the
 * mobile-service interceptor.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricManager;
import androidx.preference.PreferenceManager;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.network.BasicHttpClient;
import com.meltarix.portal.android.lib.network.NoRedirectHttpClient;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.AccountAvatarRepositoryImpl;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclSetup;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.network.CommunicatorProviderImpl;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.Provides;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class ApplicationModule implements ApplicationModuleInterface {

    /**
     * Applied in seconds to the connect, write and read timeouts of the basic client, so each
     * phase may take up to 30 seconds.
     */
    private static final int TIMEOUT_DURATION = 30;
    /**
     * Minutes an idle pooled connection is kept; used with MAX_IDLE_CONNECTIONS to build the
     * ConnectionPool.
     */
    private static final int KEEP_ALIVE_DURATION = 5;
    private static final int MAX_IDLE_CONNECTIONS = 5;

    /**
     * Held for the module's lifetime and returned or passed on by several providers, so every
     * injection gets the same instance of each.
     */
    private final Context applicationContext;
    private final FileModule fileModule;
    private final HostApi hostApi;

    public ApplicationModule(Context applicationContext,
                             FileModule fileModule,
                             HostApi hostApi) {
        this.applicationContext = applicationContext;
        this.fileModule = fileModule;
        this.hostApi = hostApi;
    }

    @Provides
    @Override
    public Context provideApplicationContext() {
        return applicationContext;
    }

    @Provides
    @Override
    public AccountAvatarRepository provideAccountAvatarRepository(Context context) {
        // A new repository is built for each injection point.
        return new AccountAvatarRepositoryImpl(context);
    }

    @Provides
    @Override
    public ContentResolver provideContentResolver(Context context) {
        return applicationContext.getContentResolver();
    }

    @Provides
    @Override
    public SharedPreferences provideSharedPreferences() {
        // Reads the default preferences of the application context; provideOkHttpClient also calls
        // this directly to read a debug flag.
        return PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }

    @Provides
    @Override
    public NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }

    @Provides
    @Override
    public PresenterProvider providePresenterProvider() {
        // Each injection gets its own PresenterProvider with an empty cache.
        return new PresenterProvider();
    }

    @Provides
    @Override
    public CancellableExecutor provideTransferServiceExecutor() {
        // Each call wraps a new single-thread executor, so work given to one CancellableExecutor
        // runs one task at a time in submission order.
        return new CancellableExecutor(Executors.newSingleThreadExecutor());
    }

    @Provides
    @BasicHttpClient
    public okhttp3.OkHttpClient provideBasicOkHttpClient() {
        // Limits the client to HTTP/1.1, keeps up to 5 idle connections for 5 minutes, and times
        // out each phase after 30 seconds.
        return new okhttp3.OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectionPool(new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.MINUTES))
                .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build();
    }

    @Override
    @Provides
    @StandardHttpClient
    public okhttp3.OkHttpClient provideOkHttpClient(
            Context context,
            @BasicHttpClient okhttp3.OkHttpClient okHttpClient
    ) {
        // newBuilder keeps the basic client's settings and shares its connection pool;
        // RequestsInterceptor is added first, so it runs before any debug interceptors added
        // below.
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .addInterceptor(new RequestsInterceptor(context));
        if (HostBuildConfig.isDebug()) {
            builder.addInterceptor(getHttpLoggingInterceptor());
            // Chucker is added only in debug builds when this preference is true; a missing key
            // counts as false.
            if (provideSharedPreferences().getBoolean("debug_activate_chucker", false)) {
                builder.addInterceptor(new ChuckerInterceptor(context));
            }
        }

        return builder.build();
    }

    /**
     * Package-private and absent from ApplicationModuleInterface, like the basic client and PCL
     * providers.
     */
    @Provides
    @NoRedirectHttpClient
    okhttp3.OkHttpClient provideNonRedirectOkHttpClient(
            @StandardHttpClient okhttp3.OkHttpClient okHttpClient
    ) {
        // Keeps every interceptor and timeout of the standard client and only stops following
        // redirects, so 3xx responses reach the caller as they are.
        return okHttpClient.newBuilder().followRedirects(false).build();
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Sends each log line to Timber at verbose level under the tag HttpLogger; BASIC logs
        // request and response lines without headers or bodies.
        HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor(message -> Timber.tag("HttpLogger").v(message));
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    @Override
    @Provides
    public OnlineStorageAccountManager provideOnlineStorageAccountManager(
            Context applicationContext,
            TrafficControlConfig trafficControlConfig,
            @StandardHttpClient okhttp3.OkHttpClient okHttpClient,
            CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
            CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler
    ) {
        // Uses the stored HostApi field rather than an injected one, and the standard client, so
        // account calls carry RequestsInterceptor.
        return new OnlineStorageAccountManager(
                applicationContext,
                hostApi,
                trafficControlConfig,
                okHttpClient,
                cloudDocumentsProviderNotifier,
                cloudDocumentsProviderEnabler);
    }

    @Provides
    @Override
    public EventBusNotifications provideEventBusNotifications() {
        return new EventBusNotifications();
    }

    @Provides
    @Override
    public Handler provideMainThreadHandler() {
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Override
    public TransferQueueHelper providerTransferQueueHelper(
            TransferDatabaseHelper transferDatabaseHelper,
            Context applicationContext,
            AutoUploadStore autoUploadStore,
            CancellableExecutor cancellableExecutor) {
        // The executor argument comes from provideTransferServiceExecutor, which makes a fresh one
        // each time this helper is built.
        return new TransferQueueHelper(
                transferDatabaseHelper,
                applicationContext,
                autoUploadStore,
                cancellableExecutor);
    }

    @Override
    @Provides
    public FileModule provideFileModule() {
        return fileModule;
    }

    @Override
    @Provides
    public HostApi provideHostApi() {
        return hostApi;
    }

    @Override
    @Provides
    public Directories provideDirectories() {
        // Read from HostApi on each injection rather than stored in the module.
        return hostApi.getDirectories();
    }

    @Override
    @Provides
    public CrashReporter provideCrashReporter() {
        // Like provideDirectories, fetched from HostApi each time it is injected.
        return hostApi.getCrashReporter();
    }

    @Provides
    @Override
    public UpsellingPreferences provideUpsellingPreferences() {
        return new UpsellingPreferences();
    }

    @Provides
    @Override
    public BackupFolderCache provideBackupFolderCache() {
        // The second argument is five minutes converted to milliseconds, 300000.
        return new BackupFolderCache(10, TimeUnit.MINUTES.toMillis(5));
    }

    @Provides
    @Override
    public FileNotificationManager provideFileNotificationManager(Context context) {
        return new FileNotificationManager(context);
    }

    @Provides
    @Override
    public RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    @Provides
    public CocosPCLConfiguration pclConfiguration(Context context,
                                                  OnlineStorageAccountManager accountManager,
                                                  PackageInformation packageInformation,
                                                  DeveloperPreferences developerPreferences,
                                                  AppSettingsPreferences appSettingsPreferences) {
        // Returns PclSetup as the configuration; its constructor takes packageInformation before
        // accountManager, unlike this method's parameter order.
        return new PclSetup(context, packageInformation, accountManager, developerPreferences, appSettingsPreferences);
    }

    @Override
    @Provides
    public ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Override
    @Provides
    public CustomTabsLauncher provideCustomTubsLauncher() {
        // Passes resource identifiers for the toolbar colour attribute and the no-browser error
        // message rather than resolved values.
        return new CustomTabsLauncher(
                R.attr.colorCustomTabToolbar,
                R.string.cloud_error_no_browser);
    }

    @Override
    @Provides
    public AccountPickerStateManager provideAccountPickerStateManager(Context appContext) {
        return new AccountPickerStateManager(appContext);
    }

    @Override
    @Provides
    public MobileServiceInterceptor provideMobileServiceInterceptor(OnlineStorageAccountManager accountManager) {
        // Each interceptor gets its own CommunicatorProviderImpl wrapping the injected account
        // manager.
        CommunicatorProviderImpl communicatorProvider = new CommunicatorProviderImpl(accountManager);
        return new MobileServiceInterceptor(communicatorProvider);
    }

    @Override
    @Provides
    public InAppPurchaseApi provideInAppPurchaseApi() {
        // Delegates to the in-app purchase library's component, reached through its Kotlin
        // companion object.
        return InAppPurchaseLibInitializer
                .Companion.getIapComponent().provideApi();
    }

    @Override
    @Provides
    public LocaleUseCase provideLocaleUseCase() {
        // Captures the default locale at injection time; a LocaleUseCase created earlier keeps the
        // Locale it was given.
        Locale defaultLocale = Locale.getDefault();
        return new LocaleUseCase(defaultLocale);
    }

    @Provides
    @Override
    public BiometricManager provideBiometricManager(Context context) {
        // Wraps the injected context in the androidx BiometricManager.
        return BiometricManager.from(context);
    }
}
