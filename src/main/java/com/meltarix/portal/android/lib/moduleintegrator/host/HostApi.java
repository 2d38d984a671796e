package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

import java.util.Collection;

/**
 * What the host application offers to the modules it integrates.
 */
public interface HostApi {

    LockScreen getLockScreen();

    Directories getDirectories();

    /**
     * @return the intent that starts the host's main screen
     */
    Intent getLauncherActivityIntent();

    /**
     * @return the intent that starts the host's login screen
     */
    Intent getLoginActivityIntent();

    CrashReporter getCrashReporter();

    Application getApplication();

    /**
     * @return the host fragment of that name, or null if the host has none
     */
    @Nullable
    Fragment getFragment(String fragmentName, @Nullable Bundle fragmentParameter);

    ModuleAccountEvents getModuleAccountEvents();

    boolean isModuleAllowedToManageAccounts();

    Collection<HostAccount> getAccountsList();

    /**
     * @return the selected account, or null if none is selected
     */
    @Nullable
    HostAccount getCurrentSelectedAccount();

    /**
     * @return true if the host integrates several modules, false for a standalone app
     */
    boolean isAllInOne();

    Fragment getAccountsFragment();

    HostTracker getHostTracker();

    void requestInstanceIdRemoval();

    void requestFirebaseInitialization();

    void dismissAttentionMessage(@IdRes int moduleId);
}
