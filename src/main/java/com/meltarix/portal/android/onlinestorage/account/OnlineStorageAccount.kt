/*
 * Wraps a HostAccount with per-account state: its id, lazily built helpers, and a
 * SharedPreferences file obtained from ModuleSharedPrefsRegistry for this accountId. Most profile
 * values are read through to the host account on each access. The capabilities, user-info manager
 * and REST client are created once, on first use. Two values are kept in the account's preferences
 * and are wiped by delete. Equality and hashing depend only on accountId.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager

/**
 * Internal representation of a single account in the app.
 *
 * Contains base attributes of the account information, plus additional shared preferences bound to the account.
 */
class OnlineStorageAccount(
    private val context: Context,
    val accountId: AccountId,
    private val hostAccount: HostAccount,
    private val smartDriveCommunicatorProvider: SmartDriveCommunicatorProvider,
) {

    /**
     * Read from the host account on first access and cached; while the host value is null, the
     * lookup repeats on every read.
     */
    var optOutFlag: Int? = null
        get() {
            if (field == null) {
                field = hostAccount.optOutFlag
            }

            return field
        }
        private set

    private val preferences: SharedPreferences by lazy {
        ModuleSharedPrefsRegistry.getAccountPrefs(accountId, context)
    }

    /**
     * Combines the account's own brand with the brand detected from the app's package name.
     */
    val moduleAccountCapabilities: ModuleAccountCapabilities by lazy {
        ModuleAccountCapabilities(
            brand,
            BrandHelper.detectBrand(context.packageName),
        )
    }

    val userAccountInfoManager: UserAccountInfoManager by lazy {
        UserAccountInfoManager(context, this)
    }

    /**
     * Built from the communicator returned on first access and kept afterwards, even though
     * smartDriveCommunicator asks the provider again on every read.
     */
    val restFsClient: RestFSClient by lazy {
        FullRestFSClientImpl(smartDriveCommunicator)
    }

    val loginName: String
        get() = hostAccount.loginName

    /**
     * Both names must be non-null. First "Ann" and last "Lee" give "Ann Lee"; with an empty last
     * name, "Ann " is trimmed to "Ann"; with both names empty the result is "".
     */
    val fullName: String
        get() {
            var result = ""
            hostAccount.firstName!!.let {
                if (it.isNotEmpty()) {
                    result += it
                    result += " "
                }
            }
            hostAccount.lastName!!.let {
                if (it.isNotEmpty()) {
                    result += it
                }
            }
            return result.trim { it <= ' ' }
        }

    val brand: Int
        get() = hostAccount.brand

    val hashedAccountId: String
        get() = hostAccount.hashedAccountId

    val smartDriveCommunicator: SmartDriveCommunicator
        get() = smartDriveCommunicatorProvider.getSmartDriveCommunicator()

    /**
     * Clears only this account's preferences, synchronously with commit, so they are gone before
     * the caller continues.
     */
    @SuppressLint("ApplySharedPref")
    fun delete() {
        preferences.edit().clear().commit()
    }

    /**
     * toHostAccount.
     *
     * @return the underlying HostAccount instance.
     */
    fun toHostAccount(): HostAccount {
        return hostAccount
    }

    fun isIncreaseQuotaCallDone(): Boolean {
        return preferences.getBoolean(PREFERENCES_INCREASE_QUOTA_DONE, false)
    }

    /**
     * One-way flag: the only thing that resets it here is delete clearing the preferences.
     */
    fun setIncreaseQuotaCallDone() {
        preferences.edit().putBoolean(PREFERENCES_INCREASE_QUOTA_DONE, true).apply()
    }

    var obfuscatedIapUserId: String?
        get() = preferences.getString(PREFERENCES_IAP_OBFUSCATED_USER_ID, null)
        set(value) {
            preferences.edit().putString(PREFERENCES_IAP_OBFUSCATED_USER_ID, value).apply()
        }

    /**
     * Two accounts are equal when their accountId matches, whatever host account they wrap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as OnlineStorageAccount?

        return accountId == that!!.accountId
    }

    override fun hashCode(): Int {
        return accountId!!.hashCode()
    }

    override fun toString(): String {
        return "OnlineStorageAccount(accountId=$accountId, loginName='$loginName')"
    }

    companion object {
        private const val PREFERENCES_INCREASE_QUOTA_DONE = "INCREASE_QUOTA_CALL_DONE"
        private const val PREFERENCES_IAP_OBFUSCATED_USER_ID = "OBFUSCATED_IAP_USER_ID"
    }
}
