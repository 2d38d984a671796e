package com.meltarix.portal.android.onlinestorage.application.injection;

import android.content.Context;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiData;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager;
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.LoginPresenter;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController;
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity;
import com.meltarix.portal.android.onlinestorage.application.authenticator.AuthenticationService;
import com.meltarix.portal.android.onlinestorage.application.injection.module.DeveloperModule;
import com.meltarix.portal.android.onlinestorage.application.injection.module.HostModule;
import com.meltarix.portal.android.onlinestorage.application.jobs.AdditionalServicesCallJob;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService;
import com.meltarix.portal.android.onlinestorage.application.migration.MigrationService;
import com.meltarix.portal.android.onlinestorage.application.modules.FileHostApi;
import com.meltarix.portal.android.onlinestorage.application.pinlock.UnlockActivity;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAccountsChangedReceiver;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.android.onlinestorage.application.receiver.OnStandaloneAppUpdatedReceiver;
import com.meltarix.portal.android.onlinestorage.application.tracking.IntervalTrackingReceiver;
import com.meltarix.portal.android.onlinestorage.application.workers.MobsiDataDownloaderWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.RatingDialogConfigWorker;
import com.meltarix.portal.android.onlinestorage.application.workers.TracoUpdateWorker;
import dagger.Component;

/**
 * Dagger component of the host: sign-in, accounts, the lock screen, push and tracking.
 * DaggerLiveHostComponent is its implementation; HostComponentProvider builds it once.
 */
@Component(
        dependencies = {DispatcherComponent.class},
        modules = {HostModule.class, DeveloperModule.class}
)
public interface LiveHostComponent {
    void inject(OnAccountsChangedReceiver onAccountsChangedReceiver);
    void inject(MobsiDataDownloaderWorker mobsiDataDownloaderWorker);
    void inject(TracoUpdateWorker tracoUpdateWorker);
    void inject(NewSmartDriveActivity newSmartDriveActivity);
    void inject(FileHostApi fileHostApi);
    void inject(SmartDriveApplication smartDriveApplication);
    void inject(UnlockActivity unlockActivity);
    void inject(AuthenticationService authenticationService);
    void inject(OnStandaloneAppUpdatedReceiver onStandaloneAppUpdatedReceiver);
    void inject(IntervalTrackingReceiver intervalTrackingReceiver);
    void inject(MfaLoginRedirectActivity mfaLoginRedirectActivity);
    void inject(CloudMessagingService cloudMessagingService);
    void inject(RatingDialogConfigWorker ratingDialogConfigWorker);
    void inject(MobsiData mobsiData);
    Context getContext();
    LoginPresenter getLoginPresenter();
    HostAccountManager getHostAccountManager();
    OAuth2LoginController getOAuth2LoginController();
    PremiumTrackerAdapter getPremiumTrackerAdapter();
    void inject(AdditionalServicesCallJob additionalServicesCallJob);
    void inject(MobsiManager mobsiManager);
    void inject(OnAppUpdatedReceiver onAppUpdatedReceiver);
    void inject(MigrationService migrationService);
}
