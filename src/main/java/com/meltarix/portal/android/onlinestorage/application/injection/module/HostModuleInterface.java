/*
 * Declares every provider method that HostModule implements, with the same signatures, so code can
 * refer to this type rather than the concrete module. It carries no injection annotations:
 * @Provides and the StandardHttpClient qualifier are placed only on the implementing methods.
 */
package com.meltarix.portal.android.onlinestorage.application.injection.module;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.biometric.BiometricManager;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.AppVersionHistory;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.apps.android.core.analytics.Analytics;

import okhttp3.OkHttpClient;

/**
 * Interface representing the HostModule
 */
public interface HostModuleInterface {

    /**
     * The implementation returns the Context passed to its constructor.
     */
    Context provideApplicationContext();

    RxCommandExecutor provideRxCommandExecutor();

    Analytics provideAnalytics();

    PremiumTrackerAdapter providePremiumTrackerAdapter();

    OnlineStorageAccountManager provideOnlineStorageAccountManager();

    HostApi provideHostApi();

    /**
     * The six parameters are filled in this order by the caller. The factory for this binding
     * passes them from its providers in the same sequence.
     */
    CrashTrackingManager provideCrashTrackingManager(Context context,
                                                     BucketProvider bucketProvider,
                                                     ApplicationInformationProvider applicationInformationProvider,
                                                     MemoryInformationProvider memoryInformationProvider,
                                                     AppVersionHistory appVersionHistory,
                                                     CrashTrackingPreferences crashTrackingPreferences);

    /**
     * The signature here has no qualifier. The implementation adds StandardHttpClient, so the
     * qualifier applies only when the module is used through injection.
     */
    OkHttpClient provideOkHttpClient();

    /**
     * Needs a ModulesManager; the implementation returns the account manager that ModulesManager
     * holds.
     */
    HostAccountManager provideHostAccountManager(ModulesManager modulesManager);

    AccountManager provideAccountManager(Context context);

    ResourceHelper provideResourceHelper();

    Directories provideDirectories();

    /**
     * Takes an Analytics argument so the binding depends on Analytics in the injection graph.
     */
    EncryptionKeyMigrationTrackingCallback provideEncryptionKeyMigrationTrackingCallback(Analytics analytics);

    /**
     * The name keeps the CustomTubs spelling. The matching factory and the implementation use the
     * same name, so renaming it means changing all three together.
     */
    CustomTabsLauncher provideCustomTubsLauncher();

    /**
     * Takes a Context so the implementation can build the manager for that context.
     */
    BiometricManager provideBiometricManager(Context context);
}
