/*
 * Lists the provider methods that ApplicationModule implements, giving the module a fixed contract
 * of app-wide objects, from context, preferences and executors to HTTP clients, account management
 * and transfer helpers. It carries no Dagger annotations itself; the @Provides and qualifier
 * annotations live on the implementing methods, and ApplicationModule's basic client, no-redirect
 * client and PCL configuration providers are not part of this contract.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import okhttp3.OkHttpClient;

public interface ApplicationModuleInterface {
    Context provideApplicationContext();

    ContentResolver provideContentResolver(Context applicationContext);

    SharedPreferences provideSharedPreferences();

    UpsellingPreferences provideUpsellingPreferences();

    NetworkUtils provideNetworkUtils(Context applicationContext);

    /**
     * The implementation gives a new provider with an empty presenter cache on each call.
     */
    PresenterProvider providePresenterProvider();

    /**
     * The implementation returns a new executor on each call, each with its own single thread.
     */
    CancellableExecutor provideTransferServiceExecutor();

    /**
     * The okHttpClient parameter carries no qualifier here; the implementation marks it as the
     * basic client and its result as the standard client.
     */
    okhttp3.OkHttpClient provideOkHttpClient(Context applicationContext, OkHttpClient okHttpClient);

    /**
     * The client parameter is the standard client in the implementation, so account traffic goes
     * through its interceptors.
     */
    OnlineStorageAccountManager provideOnlineStorageAccountManager(
            Context applicationContext,
            TrafficControlConfig trafficControlConfig,
            okhttp3.OkHttpClient okHttpClient,
            CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier,
            CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler
    );

    EventBusNotifications provideEventBusNotifications();

    /**
     * The implementation returns a Handler on the main looper.
     */
    Handler provideMainThreadHandler();

    TransferQueueHelper providerTransferQueueHelper(
            TransferDatabaseHelper transferDatabaseHelper,
            Context applicationContext,
            AutoUploadStore autoUploadStore,
            CancellableExecutor cancellableExecutor);

    /**
     * FileModule and HostApi here return the instances given to ApplicationModule's constructor.
     */
    FileModule provideFileModule();

    HostApi provideHostApi();

    /**
     * Both Directories and CrashReporter are taken from HostApi in the implementation.
     */
    Directories provideDirectories();

    CrashReporter provideCrashReporter();

    /**
     * The implementation fixes the cache settings at 10 and five minutes in milliseconds.
     */
    BackupFolderCache provideBackupFolderCache();

    FileNotificationManager provideFileNotificationManager(Context context);

    RxCommandExecutor provideCommandExecutor();

    ResourceHelper provideResourceHelper(Context applicationContext);

    CustomTabsLauncher provideCustomTubsLauncher();

    AccountPickerStateManager provideAccountPickerStateManager(Context appContext);

    /**
     * Built on top of the account manager, so this binding depends on
     * provideOnlineStorageAccountManager.
     */
    MobileServiceInterceptor provideMobileServiceInterceptor(OnlineStorageAccountManager accountManager);

    AccountAvatarRepository provideAccountAvatarRepository(Context applicationContext);

    InAppPurchaseApi provideInAppPurchaseApi();

    /**
     * The implementation wraps Locale.getDefault() as read when injected.
     */
    LocaleUseCase provideLocaleUseCase();

    BiometricManager provideBiometricManager(Context context);
}
