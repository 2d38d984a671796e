package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Handles the backend call for the user data and is used as an interface
 * to read and use the user data of an account in the app.
 */
public class MobsiManager
{
    /**
     * All accounts share this one file. Every key is prefixed with the account UUID, such as
     * "<uuid>age", so several accounts can coexist and clean() can find a single account's keys by
     * prefix.
     */
    private static final String MOBSI_PREFERENCES = "AndroidMail.MobSi";
    private static final String PREFS_AGE = "age";
    private static final String PREFS_GENDER_ENUM = "gender_int";
    private static final String PREFS_BIRTHDATE = "birthdate";
    private static final String PREFS_ZIPCODE = "zipcode";
    private static final String PREFS_HASHED_UAS_ACCOUNT_ID = "hashedUasAccountId";
    private static final String PREFS_COUNTRYISO = "countryIso";
    private static final String PREFS_REGISTEREDSINCE = "registeredSince";
    private static final String PREFS_FIRSTNAME = "firstName";
    private static final String PREFS_LASTNAME = "lastName";
    /**
     * This suffix starts with a dot, unlike the others, but the full key still begins with the
     * UUID, so clean() removes it as well.
     */
    private static final String PREFS_LASTCHECKED = ".lastchecked";
    private static final String PREFS_OPTOUT = "optOut";
    /**
     * This is also the fallback in getOptOut, so an account that was never synced counts as opted
     * out.
     */
    public static final int OPT_OUT = 1;

    /**
     * The injected fields are package-visible because MobsiManager_MembersInjector assigns them
     * directly.
     */
    @Inject
    Context context;

    @Inject
    OkHttpClient okHttpClient;

    private final String accountUuid;
    private final SimpleHostAccount account;


    /**
     * Constructor for this class.
     * @param account The account on which this manager should perform his call.
     */
    public MobsiManager(SimpleHostAccount account)
    {
        // Injection must run before anything else. Until it does, context and okHttpClient are
        // null, and getDownloadUserDataCommand needs both.
        HostComponentProvider.getHostComponent().inject(this);
        this.accountUuid = account.getUuid();
        this.account = account;
    }


    /**
     * Requests the demographic data from the backend and persists it in the shared preferences.
     * @throws CommandException Thrown if something fails with the complete process.
     */
    public void updateDemographicData() throws CommandException
    {
        DownloadUserDataCommand downloadUserDataCommand = getDownloadUserDataCommand(account);
        // On failure this throws, so nothing is written and the last-checked time keeps its old
        // value.
        UserDataResponse userData = downloadUserDataCommand.doCommand();
        Timber.d("Received user data: %s", userData.toString());

        // All writes go through one editor and become visible together when apply() runs at the
        // end.
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        UserDataResponse.Details details = userData.getDetails();
        // Each section is optional. A missing section leaves the values stored earlier untouched
        // rather than clearing them.
        if (details != null)
        {
            storeAge(editor, details.getAge() != null ? details.getAge() : -1);
            storeBirthdate(editor, details.getBirthDate());
            storeHashedAccountId(editor, details.getHashedUasAccountId());
            storeRegisteredSince(editor, details.getRegisteredSince());
        }

        UserDataResponse.Address address = userData.getAddress();
        if (address != null)
        {
            storeZipcode(editor, address.getZipCode());
            storeCountryISO(editor, address.getCountryIso());
        }

        UserDataResponse.Contact contact = userData.getContact();
        if (contact != null)
        {
            storeGender(editor, contact.getGender());
            storeFirstName(editor, contact.getFirstName());
            storeLastName(editor, contact.getLastName());
        }

        UserDataResponse.Permissions permissions = userData.getPermissions();
        if (permissions != null)
        {
            storeOptOut(editor, permissions.getOptout());
        }

        // The last-checked time is set on every successful download, even when all four sections
        // are null.
        editor.putLong(accountUuid + PREFS_LASTCHECKED, System.currentTimeMillis());
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the getters see the new values immediately.
        editor.apply();
    }


    /**
     * The value is stored as received and is not checked against OPT_OUT.
     */
    private void storeOptOut(SharedPreferences.Editor editor, int optOut)
    {
        editor.putInt(accountUuid + PREFS_OPTOUT, optOut);
    }


    /**
     * Creates a command to download the user data.
     * @param account The account for which the command will be created.
     * @return A new instance of {@link DownloadUserDataCommand}.
     */
    public DownloadUserDataCommand getDownloadUserDataCommand(SimpleHostAccount account)
    {
        return new DownloadUserDataCommand(account, context, okHttpClient);
    }


    /**
     * A null value is skipped, which keeps the zip code stored earlier. Registered-since and
     * country ISO follow the same rule.
     */
    private void storeZipcode(SharedPreferences.Editor editor, String zipCode)
    {
        if (zipCode != null)
        {
            editor.putString(accountUuid + PREFS_ZIPCODE, zipCode);
        }
    }


    private void storeRegisteredSince(SharedPreferences.Editor editor, String registeredSince)
    {
        if (registeredSince != null)
        {
            editor.putString(accountUuid + PREFS_REGISTEREDSINCE, registeredSince);
        }
    }


    private void storeCountryISO(SharedPreferences.Editor editor, String countryISO)
    {
        if (countryISO != null)
        {
            editor.putString(accountUuid + PREFS_COUNTRYISO, countryISO);
        }
    }


    private void storeAge(SharedPreferences.Editor editor, int userAge)
    {
        editor.putInt(accountUuid + PREFS_AGE, userAge);
    }


    private void storeHashedAccountId(SharedPreferences.Editor editor, String hashedUasAccountId)
    {
        // A null value is not filtered out here. For SharedPreferences, putString with null
        // removes the key, so the getter falls back to its default. Birthdate and both names
        // behave the same.
        editor.putString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, hashedUasAccountId);
    }


    private void storeBirthdate(SharedPreferences.Editor editor, String userBirthdate)
    {
        editor.putString(accountUuid + PREFS_BIRTHDATE, userBirthdate);
    }


    /**
     * Only the exact strings "MALE" and "FEMALE" map to their constants. Any other value,
     * including a different letter case, becomes UNKNOWN.
     */
    private void storeGender(SharedPreferences.Editor editor, String gender)
    {
        Gender gen;
        switch(gender != null ? gender : "")
        {
            case "MALE":
            {
                gen = Gender.MALE;
                break;
            }
            case "FEMALE":
            {
                gen = Gender.FEMALE;
                break;
            }
            default:
            {
                gen = Gender.UNKNOWN;
                break;
            }
        }

        // The ordinal is persisted, so reordering the Gender constants changes the meaning of
        // values already stored.
        editor.putInt(accountUuid + PREFS_GENDER_ENUM, gen.ordinal());
    }


    private void storeFirstName(SharedPreferences.Editor editor, String firstName)
    {
        editor.putString(accountUuid + PREFS_FIRSTNAME, firstName);
    }


    private void storeLastName(SharedPreferences.Editor editor, String lastName)
    {
        editor.putString(accountUuid + PREFS_LASTNAME, lastName);
    }


    /**
     * Returns the zip code of the user.
     * The default value is {@code _}.
     * @return The zip code.
     */
    public String getZipCode()
    {
        String zipCode = "_";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        zipCode = sharedPreferences.getString(accountUuid + PREFS_ZIPCODE, zipCode);

        return zipCode;
    }


    /**
     * Returns the date on when the user has created the account.
     * The default value is {@code _}.
     * @return The date.
     */
    public String getRegisteredSince()
    {
        String registeredSince = "_";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        registeredSince = sharedPreferences.getString(accountUuid + PREFS_REGISTEREDSINCE, registeredSince);

        return registeredSince;
    }


    /**
     * Returns the country ISO of the user.
     * The default value is {@code _}.
     * @return The country ISO.
     */
    public String getCountryIso()
    {
        String countryIso = "_";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        countryIso = sharedPreferences.getString(accountUuid + PREFS_COUNTRYISO, countryIso);

        return countryIso;
    }


    /**
     * Returns the age of the user.
     * The default value is {@code -1}.
     * @return The age.
     */
    public int getAge()
    {
        int age = -1;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        age = sharedPreferences.getInt(accountUuid + PREFS_AGE, age);

        return age;
    }


    /**
     * Returns the gender of the user.
     * The default value is {@code 0}.
     * Caution: Using the {@link Gender#ordinal()} method might lead to wrong values if the enum {@link Gender} changes.
     * @return The gender.
     */
    public Gender getGender()
    {
        // An unset value yields the first constant, Gender.values()[0].
        int index = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        index = sharedPreferences.getInt(accountUuid + PREFS_GENDER_ENUM, index);

        return Gender.values()[index];
    }


    /**
     * Returns the first name of the user.
     * The default value is {@code ''}.
     * @return The first name.
     */
    public String getFirstName()
    {
        String firstName = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        firstName = sharedPreferences.getString(accountUuid + PREFS_FIRSTNAME, firstName);

        return firstName;
    }


    /**
     * Returns the last name of the user.
     * The default value is {@code ''}.
     * @return The last name.
     */
    public String getLastName()
    {
        String lastName = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        lastName = sharedPreferences.getString(accountUuid + PREFS_LASTNAME, lastName);

        return lastName;
    }


    /**
     * Returns the hashed account id of the user.
     * The default value is {@code ''}.
     * @return The hashed account id.
     */
    public String getHashedAccountId()
    {
        String hashedAccountId = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        hashedAccountId = sharedPreferences.getString(accountUuid + PREFS_HASHED_UAS_ACCOUNT_ID, hashedAccountId);

        return hashedAccountId;
    }


    /**
     * Gets a value indicating whether the user has Opt-Out.
     *
     * @return {@link #OPT_OUT} if opted out, {@code 0} otherwise.
     */
    public int getOptOut()
    {
        // The default is OPT_OUT, so a missing value is treated as opted out.
        int optout = OPT_OUT;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);

        optout = sharedPreferences.getInt(accountUuid + PREFS_OPTOUT, optout);

        return optout;
    }


    /**
     * Removes all preferences which are associated with this account.
     * @param uuid The UUID of the account.
     */
    public void clean(String uuid)
    {
        // The uuid argument, not this manager's account, selects the keys. Every key starting with
        // it is removed, including the last-checked entry.
        SharedPreferences prefs = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
        Map<String, ?> keys = prefs.getAll();

        for(Map.Entry<String, ?> entry : keys.entrySet())
        {
            String key = entry.getKey();
            if (key.startsWith(uuid))
            {
                SharedPreferences sharedPreferences = context.getSharedPreferences(MOBSI_PREFERENCES, Context.MODE_PRIVATE);
                sharedPreferences.edit().remove(key).apply();
            }
        }
    }
}
