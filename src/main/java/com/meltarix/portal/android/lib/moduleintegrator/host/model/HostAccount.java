package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import android.accounts.Account;

import java.util.Set;

/**
 * An account as the host manages it.
 */
public interface HostAccount {

    /**
     * @deprecated the host no longer hands out login tokens; the OAuth2 tokens come from the
     * Android account.
     */
    @Deprecated
    String getLoginToken();

    String getUuid();

    String getHashedAccountId();

    /**
     * @return the tracking opt-out flags of the account
     */
    int getOptOutFlag();

    String getLoginName();

    String getFirstName();

    String getLastName();

    /**
     * @return the brand constant of the account
     */
    int getBrand();

    String getCountryCodeIso();

    Set<Capability> getCapabilities();

    /**
     * @return the endpoint of the account's mobile context (service map)
     */
    String getMobileContextEndpoint();

    /**
     * @return the Android account that holds the account's credentials
     */
    Account getAndroidAccount();
}
