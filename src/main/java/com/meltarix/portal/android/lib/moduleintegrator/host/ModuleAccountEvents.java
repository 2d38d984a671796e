package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Account events a module reports to the host.
 */
public interface ModuleAccountEvents {

    /**
     * The account's token expired; the host asks the user to log in again.
     */
    void onTokenExpired(Activity activity, HostAccount account, int moduleInteractionId);

    /**
     * The user asked to delete the account.
     */
    void deleteAccount(String accountId);
}
