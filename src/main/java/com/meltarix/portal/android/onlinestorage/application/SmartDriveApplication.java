/*
 * Sets up the process-wide application. In onCreate it injects its dependencies, applies the
 * day/night mode, and installs logging, error and StrictMode handling. It then initializes the
 * modules manager and tracking, schedules background workers and sets up in-app purchases. The
 * @Inject fields stay null until the host component's inject(this) call in onCreate, so each step
 * that reads them comes after it, and the two Lazy fields are first resolved in setupIap.
 */
package com.meltarix.portal.android.onlinestorage.application;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer;
import com.meltarix.portal.android.lib.LoginLogicConfig;
import com.meltarix.portal.android.lib.debug.StrictModeEnabler;
import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.developer.DeveloperOptions;
import com.meltarix.portal.android.onlinestorage.application.inapppurchase.InAppPurchaseTrackerProvider;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.android.onlinestorage.application.tracking.IntervalTrackingReceiver;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.workers.MobsiDataDownloaderWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.RatingDialogConfigWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.TracoUpdateWorker;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.AnnotationBugFixHelper;
import com.meltarix.portal.android.onlinestorage.utils.DataHelper;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import javax.inject.Inject;

import dagger.Lazy;

import io.palaima.debugdrawer.timber.data.LumberYard;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.sentry.android.core.performance.AppStartMetrics;

import java.util.Collections;
import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * The global Application object.
 */
public class SmartDriveApplication extends MultiDexApplication implements Configuration.Provider, DispatcherComponent.Provider {

    /**
     * Upper end of the JobScheduler id range given to WorkManager, so the ids it assigns fall
     * between 0 and 456780.
     */
    private static final int MAX_JOB_SCHEDULER_ID = 456780;

    @Inject
    ModulesManager modulesManager;

    @Inject
    DevelopmentConfig developmentConfig;

    @Inject
    DeveloperOptions developerOptions;

    @Inject
    DeveloperPreferences developerPreferences;

    @Inject
    CloudMessaging cloudMessaging;

    @Inject
    DayAndNightModeHelper dayAndNightModeHelper;

    @Inject
    CrashTrackingManager crashTrackingManager;

    /**
     * Lazy, so the standard client is built at the first get() in setupIap rather than during
     * injection; later get() calls return that same instance.
     */
    @Inject
    @StandardHttpClient
    Lazy<OkHttpClient> okHttpClient;

    @Inject
    Lazy<InAppPurchaseTrackerProvider> inAppPurchaseTrackerProvider;

    private final DispatcherComponent dispatcherComponent = DaggerDispatcherComponent.create();

    @Override
    public void onCreate() {
        // Start metrics are recorded before super.onCreate() and again at the end, after setupIap,
        // so the measured span covers all the setup in between.
        AppStartMetrics.onApplicationCreate(this);
        super.onCreate();
        AndroidThreeTen.init(this);
        // The host component must be initialized before it is fetched and used to inject; before
        // that inject call the @Inject fields are null and the next line would fail.
        HostComponentProvider.init(this);
        HostComponentProvider.getHostComponent().inject(this);

        dayAndNightModeHelper.applyDayNightMode();

        setupTimber();
        // An UndeliverableException is reported as a handled crash and the app keeps running. Any
        // other error is logged and passed to the current thread's uncaught exception handler, and
        // requireNonNull throws a NullPointerException if the thread has none.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                CrashInfo.submitHandledCrash(e, "RxJava threw UndeliverableException");
            } else {
                Timber.e(e, "Uncaught UndeliverableException");
                Objects.requireNonNull(Thread.currentThread().getUncaughtExceptionHandler())
                    .uncaughtException(Thread.currentThread(), e);
            }
        });
        LoginLogicConfig.setBlockHttp(true);
        maybeEnableStrictMode();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        maybeTrackCrashes();

        // Runs before the account check and setupIap below, both of which read from
        // modulesManager.
        modulesManager.initModulesManager(SmartDriveApplication.this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        IntervalTrackingReceiver.init(this);

        // Workers are enqueued on every start: the Mobsi and Traco ones only when
        // BrandCapabilities reports them, the rating dialog one always.
        if (BrandCapabilities.hasMobsi()) {
            new MobsiDataDownloaderWorker.Enqueuer(this).enqueue();
        }

        if (BrandCapabilities.hasTraco()) {
            new TracoUpdateWorker.Enqueuer(this).enqueue();
        }

        new RatingDialogConfigWorker.Enqueuer(this).enqueue();

        // Cloud messaging is registered only when at least one account exists; an empty account
        // list skips this step.
        if (!modulesManager.getAccountManager().getListOfAccounts().isEmpty()) {
            cloudMessaging.registerCloudMessagingIfNeededOnBackgroundThread(false);
        }

        setupIap();

        AppStartMetrics.onApplicationPostCreate(this);
    }

    /**
     * Builds the in-app purchase library's dependencies and initializes the library only when the
     * file module returns a non-null IAPConfig. With a null config the dependencies are still
     * built, which resolves both Lazy fields, but init is not called.
     */
    private void setupIap() {
        ApplicationComponent applicationComponent =  ComponentProvider.getApplicationComponent();

        IAPConfig iapConfig = modulesManager.getFileModule().getIAPConfig();

        // newBuilder() derives a separate client, so the mobile service interceptor applies only
        // to in-app purchase traffic and the shared standard client is left as it was.
        OkHttpClient client = okHttpClient.get().newBuilder()
            .addInterceptor(applicationComponent.getMobileServiceInterceptor())
            .build();

        InAppPurchaseLibInitializer.Dependencies iapDependencies = new InAppPurchaseLibInitializer.Dependencies(
            client,
            applicationComponent.provideIoDispatcher(),
            applicationComponent.provideMainDispatcher(),
            applicationComponent.provideIoScope(),
            inAppPurchaseTrackerProvider.get().getInAppPurchaseTrackerListener(),
            HostComponentProvider.getHostComponent().getPremiumTrackerAdapter(),
            getString(R.string.iap_media_code),
            () -> {
            }
        );

        if (iapConfig != null) {
            // The config map has a single entry keyed "CLOUD" holding iapConfig.getCocosConfig(),
            // and errors from the library go to crashTrackingManager as handled crashes.
            InAppPurchaseLibInitializer.init(
                getBaseContext(),
                iapDependencies,
                Collections.singletonMap(
                    "CLOUD",
                    iapConfig.getCocosConfig()),
                crashTrackingManager::submitHandledCrash,
                false);
        }
    }

    /**
     * Plants the LumberYard tree only in development mode; in other modes this method plants no
     * tree.
     */
    private void setupTimber() {
        if (developmentConfig.isDevelopmentModeOn()) {
            setupDebugDrawerLogs();
        }
    }

    private void setupDebugDrawerLogs() {
        Timber.plant(LumberYard.getInstance(this).tree());
    }

    private void maybeTrackCrashes() {
        crashTrackingManager.maybeTrackCrashes(this);
    }

    /**
     * StrictMode is set up only when the developer preference is on. Each violation is reported as
     * a handled crash, with the message "StrictMode violation: " followed by the detail string.
     */
    private void maybeEnableStrictMode() {
        if (developerPreferences.isStrictModeOn()) {
            StrictModeEnabler.activateStrictModeForDebugBuilds(
                developerOptions.shouldEnableStrictMode(),
                true,
                (e, s) -> CrashInfo.submitHandledCrash(e, String.format("StrictMode violation: %s", s), false)
            );
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Annotation classes are loaded right after the base context is attached, which is before
        // onCreate runs.
        super.attachBaseContext(base);

        AnnotationBugFixHelper.loadAnnotationClasses();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DataHelper.onLowMemory();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
            // bounds the ids WorkManager assigns to JobScheduler jobs
            .setJobSchedulerJobIdRange(0, MAX_JOB_SCHEDULER_ID)
            .build();
    }

    @NonNull
    @Override
    public DispatcherComponent provideComponent() {
        return dispatcherComponent;
    }

}
