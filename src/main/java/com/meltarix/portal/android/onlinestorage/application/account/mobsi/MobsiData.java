package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import androidx.annotation.NonNull;

/**
 * Interface to get MOBSI demographic data
 */
public interface MobsiData {

    /**
     * Get the user's Zip Code.
     * @return  Zip Code of the users address
     */
    @NonNull
    String getZipCode();

    /**
     * Get the date the user created this account
     * @return The registered since date
     */
    @NonNull
    String getRegisteredSince();

    /**
     * Get the user's country. Iso Format.
     * @return  Country Iso Code
     */
    @NonNull
    String getCountryIso();

    /**
     * Age of the user.
     * @return The raw age from the MOBSI service or -1 if there was none.
     */
    int getAge();

    /**
     * Gender of the user
     * @return  Gender enumeration object
     */
    @NonNull
    Gender getGender();

    /**
     * First name of the user
     * @return  First name
     */
    @NonNull
    String getFirstName();

    /**
     * Last name of the user
     * @return  Last name
     */
    @NonNull
    String getLastName();

    /**
     * Unique hashed account id of the current user
     * @return hashed uas account id
     */
    @NonNull
    String getHashedAccountId();
}
