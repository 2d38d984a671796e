/*
 * Gives plugged-in modules access to the host app: lock screen, directories, crash reporting,
 * launcher and login intents, accounts, tracking and cloud messaging registration. The constructor
 * first has the host component fill the four @Inject fields, then builds the lock screen,
 * directories and crash reporter from them and registers the reporter with CrashInfo. Token expiry
 * and account deletion are handled by a ModuleAccountEvents object that sends the user back to
 * login. The host tracker is created lazily on first request.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostTracker;
import com.meltarix.portal.android.lib.moduleintegrator.host.LockScreen;
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager;
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity;
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessaging;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager;
import com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket.AppStandbyBucketProvider;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Implementation of the HostApi.
 */
public class FileHostApi implements HostApi {

    private final Context context;
    private final LockScreen lockScreen;
    private final CrashReporter crashReporter;
    private final Directories directories;

    /**
     * Host account store used by both the account events and getAccountsList.
     */
    private final HostAccountManager accountMananger;

    @Inject
    CrashTrackingManager crashTrackingManager;

    @Inject
    CloudMessaging cloudMessaging;

    @Inject
    PinlockStore pinlockStore;

    @Inject
    AppStandbyBucketProvider appStandbyBucketProvider;

    /**
     * Created on the first getHostTracker call and reused afterwards; that method's lock guards
     * it.
     */
    private HostTracker fileHostTracker;

    FileHostApi(Context context, HostAccountManager hostAccountManager) {
        // Must run before the lines below, because FileHostApiLockScreen and FileCrashReporter
        // receive pinlockStore and crashTrackingManager, which stay null until injection fills
        // them.
        HostComponentProvider.getHostComponent().inject(this);
        this.context = context;
        lockScreen = new FileHostApiLockScreen(pinlockStore);
        directories = new FileHostDirectories(context);
        crashReporter = new FileCrashReporter(context, crashTrackingManager);
        // Hands CrashInfo the same reporter that getCrashReporter returns, so both paths report
        // through one object.
        CrashInfo.init(crashReporter);
        accountMananger = hostAccountManager;
    }

    @Override
    public LockScreen getLockScreen() {
        return lockScreen;
    }

    @Override
    public Directories getDirectories() {
        return directories;
    }

    @Override
    public Intent getLauncherActivityIntent() {
        return new Intent(context, NewSmartDriveActivity.class);
    }

    @Override
    public Intent getLoginActivityIntent() {
        return new Intent(context, AuthActivity.class);
    }

    @Override
    public CrashReporter getCrashReporter() {
        return crashReporter;
    }

    @Override
    public Application getApplication() {
        // The context given to the constructor must be the Application itself, or this cast throws
        // ClassCastException.
        return (Application) context;
    }

    @Override
    public Fragment getFragment(String fragmentName, Bundle fragmentParameter) {
        // Returns null for every name and parameter bundle.
        return null;
    }

    @Override
    public ModuleAccountEvents getModuleAccountEvents() {
        // A new listener is built on each call; it keeps no state of its own and works through
        // this instance's fields.
        return new ModuleAccountEvents() {
            @Override
            public void onTokenExpired(Activity activity, HostAccount account, int moduleInteractionId) {
                Intent loginActivityIntent = getLoginActivityIntent();
                // The login screen gets the expired account's uuid under the "account_id" extra
                // and is started from the caller's activity.
                loginActivityIntent.putExtra("account_id", account.getUuid());
                activity.startActivity(loginActivityIntent);
            }

            @Override
            public void deleteAccount(String accountId) {
                final String accountName = accountMananger.deleteAccount(accountId);
                // Only when the deletion leaves no accounts is the login screen started with the
                // deleted account's name and cloud messaging unregistered. If accounts remain,
                // nothing else happens.
                if (accountMananger.getListOfAccounts().isEmpty()) {
                    AuthActivity.start(context, accountName);
                    cloudMessaging.unregisterCloudMessaging();
                }
            }
        };
    }

    @Override
    public boolean isModuleAllowedToManageAccounts() {
        return true;
    }

    @Override
    public Collection<HostAccount> getAccountsList() {
        return (Collection<HostAccount>) accountMananger.getListOfAccounts();
    }

    @Override
    public HostAccount getCurrentSelectedAccount() {
        OnlineStorageAccount account = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager()
                .getSelectedAccount();
        // Returns null when no account is selected; otherwise converts the account to the host
        // model.
        return account != null ? account.toHostAccount() : null;
    }

    @Override
    public boolean isAllInOne() {
        return false;
    }

    @Override
    public Fragment getAccountsFragment() {
        return AccountsFragment.newInstance();
    }

    @Override
    public synchronized HostTracker getHostTracker() {
        // The brand check runs once. The first call picks a FileHostTracker or an
        // EmptyHostTracker, and every later call returns that same object.
        if (fileHostTracker == null) {
            if (BrandCapabilities.hasTracking()) {
                fileHostTracker = new FileHostTracker(context, appStandbyBucketProvider);
            } else {
                fileHostTracker = new EmptyHostTracker();
            }
        }
        return fileHostTracker;
    }

    @Override
    public void requestInstanceIdRemoval() {
        cloudMessaging.unregisterCloudMessaging();
    }

    @Override
    public void requestFirebaseInitialization() {
        // Registration is requested on a background thread with the flag set to true.
        cloudMessaging.registerCloudMessagingIfNeededOnBackgroundThread(true);
    }

    @Override
    public void dismissAttentionMessage(@IdRes int moduleId) {
        // We don't use attentions
    }
}
