package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry;

import java.util.Map;

import timber.log.Timber;

/**
 * Persists special user data obtained from the MOBSI api.
 */
public class MobsiStore implements MobsiData {

    /**
     * All accounts share one preferences file. Keys are kept apart per account by prefixing the
     * account UUID, e.g. uuid + "zipcode", with no separator.
     */
    private static final String MOBSI_PREFERENCES = AppSharedPrefsRegistry.MOBSI_STORE.getPreferenceName();

    private static final String PREFS_ZIPCODE = "zipcode";
    private static final String PREFS_REGISTEREDSINCE = "registeredSince";
    private static final String PREFS_COUNTRYISO = "countryIso";
    private static final String PREFS_AGE = "age";
    private static final String PREFS_BIRTHDATE = "birthdate";
    private static final String PREFS_GENDER_ENUM = "gender_int";
    private static final String PREFS_FIRSTNAME = "firstName";
    private static final String PREFS_LASTNAME = "lastName";
    /**
     * The leading dot gives the timestamp key the form uuid.lastchecked.
     */
    private static final String PREFS_LASTCHECKED = ".lastchecked";
    private static final String PREFS_HASHED_UAS_ACCOUNT_ID = "hashedUasAccountId";

    private final Context context;
    private final String accountUuid;

    /**
     * accountUuid must be non-null, because every key is built by concatenating it.
     */
    public MobsiStore(Context context, @NonNull String accountUuid) {
        this.context = context;
        this.accountUuid = accountUuid;
    }

    /**
     * Copies the response into preferences in one editor batch. The details, address and contact
     * sections are each skipped when null, which leaves earlier values for their keys in place.
     * Within a section, zip code, registered-since and country are written only when non-null.
     * Birthdate, hashed id and names are put even when null, which SharedPreferences treats as
     * removing the key, so their getters then fall back to defaults.
     */
    public void storeDemographicData(UserDataResponse response) {
        Timber.d("Received user data: %s", response.toString());
        SharedPreferences prefs = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        UserDataResponse.Details details = response.getDetails();
        if (details != null) {
            // A missing age is stored as -1, the same value getAge returns when nothing was
            // stored.
            storeAge(editor, details.getAge() != null ? details.getAge() : -1);
            storeBirthdate(editor, details.getBirthDate());
            storeHashedAccountId(editor, details.getHashedUasAccountId());
            storeRegisteredSince(editor, details.getRegisteredSince());
        }

        UserDataResponse.Address address = response.getAddress();
        if (address != null) {
            storeZipcode(editor, address.getZipCode());
            storeCountryISO(editor, address.getCountryIso());
        }

        UserDataResponse.Contact contact = response.getContact();
        if (contact != null) {
            storeGender(editor, contact.getGender());
            storeFirstName(editor, contact.getFirstName());
            storeLastName(editor, contact.getLastName());
        }

        // The lastchecked key is set even when all three sections were null; apply then writes the
        // batch asynchronously.
        editor.putLong(accountUuid + PREFS_LASTCHECKED, System.currentTimeMillis());
        editor.apply();
    }

    private void storeZipcode(SharedPreferences.Editor editor, String zipCode) {
        if (zipCode != null) {
            editor.putString(accountUuid + PREFS_ZIPCODE, zipCode);
        }
    }

    private void storeRegisteredSince(SharedPreferences.Editor editor, String registeredSince) {
        if (registeredSince != null) {
            editor.putString(accountUuid + PREFS_REGISTEREDSINCE, registeredSince);
        }
    }

    private void storeCountryISO(SharedPreferences.Editor editor, String countryISO) {
        if (countryISO != null) {
            editor.putString(accountUuid + PREFS_COUNTRYISO, countryISO);
        }
    }

    /**
     * Always written, because storeDemographicData has already mapped a null age to -1.
     */
    private void storeAge(SharedPreferences.Editor editor, int age) {
        editor.putInt(accountUuid + PREFS_AGE, age);
    }

    private void storeHashedAccountId(SharedPreferences.Editor editor, String hashedAccountId) {
        editor.putString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, hashedAccountId);
    }

    private void storeBirthdate(SharedPreferences.Editor editor, String birthdate) {
        editor.putString(accountUuid + PREFS_BIRTHDATE, birthdate);
    }

    /**
     * Matching is exact and case-sensitive: "MALE" and "FEMALE" map to those constants, while
     * null, "male" or any other text becomes UNKNOWN. The enum ordinal is what gets stored, so
     * with the order UNKNOWN, MALE, FEMALE, FEMALE is saved as 2.
     */
    private void storeGender(SharedPreferences.Editor editor, String gender) {
        Gender genderEnum;

        switch (gender == null ? "" : gender) {
            case "MALE":
                genderEnum = Gender.MALE;
                break;
            case "FEMALE":
                genderEnum = Gender.FEMALE;
                break;
            default:
                genderEnum = Gender.UNKNOWN;
                break;
        }
        editor.putInt(accountUuid + PREFS_GENDER_ENUM, genderEnum.ordinal());
    }

    private void storeFirstName(SharedPreferences.Editor editor, String firstname) {
        editor.putString(accountUuid + PREFS_FIRSTNAME, firstname);
    }

    private void storeLastName(SharedPreferences.Editor editor, String lastname) {
        editor.putString(accountUuid + PREFS_LASTNAME, lastname);
    }

    @Override
    @NonNull
    public String getZipCode() {
        // "_" is returned when no zip code was stored for this account; registered-since and
        // country use the same placeholder.
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getString(accountUuid + PREFS_ZIPCODE, "_");
    }

    @Override
    @NonNull
    public String getRegisteredSince() {
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getString(accountUuid + PREFS_REGISTEREDSINCE, "_");
    }

    @Override
    @NonNull
    public String getCountryIso() {
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getString(accountUuid + PREFS_COUNTRYISO, "_");
    }

    @Override
    public int getAge() {
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(accountUuid + PREFS_AGE, -1);
    }

    @Override
    @NonNull
    public Gender getGender() {
        SharedPreferences preferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        // The stored ordinal indexes Gender.values(), so it depends on the enum's declaration
        // order; a missing key yields UNKNOWN's ordinal, 0.
        int ordinal = preferences.getInt(accountUuid + PREFS_GENDER_ENUM, Gender.UNKNOWN.ordinal());
        return Gender.values()[ordinal];
    }

    @Override
    @NonNull
    public String getFirstName() {
        // Names and the hashed id default to an empty string, including after a null value removed
        // the key.
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getString(accountUuid + PREFS_FIRSTNAME, "");
    }

    @Override
    @NonNull
    public String getLastName() {
        return context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE)
                .getString(accountUuid + PREFS_LASTNAME, "");
    }

    @Override
    @NonNull
    public String getHashedAccountId() {
        SharedPreferences preferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, "");
    }

    /**
     * Removes every key that begins with this account's UUID, including the lastchecked timestamp,
     * committing each removal synchronously one by one; keys that do not start with the UUID
     * remain.
     */
    @SuppressLint("ApplySharedPref")
    public void clean() {
        // The map is only read; removals go through a new editor on the same preferences file.
        Map<String,?> keys = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE).getAll();

        for(Map.Entry<String,?> entry : keys.entrySet()){
            String key = entry.getKey();
            if (key.startsWith(accountUuid)) {
                context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE).edit().remove(key).commit();
            }
        }
    }
}
