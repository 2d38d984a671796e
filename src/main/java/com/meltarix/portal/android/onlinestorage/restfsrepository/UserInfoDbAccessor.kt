package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

import kotlin.io.use

/**
 * This class is used to fetch the UserInfo data directly from the user info DB table.  These functions
 * **MUST** be called on a background thread as they query the content resolver.
 *
 * @param context Application scoped Android context.
 */
class UserInfoDbAccessor(private val context: Context) {

    /**
     * Get the Account data object using the cursor obtained from the contract table.
     *
     * @param accountId ID used to grab the account object from the CloudCore's contract DB table.
     */
    fun fetchAccountFromDb(accountId: AccountId): Userinfo.Account? {
        // appendEncodedPath keeps the slash, giving two path segments. appendPath would escape it
        // into a single segment.
        val accountUri = Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/account").build()
        // A null cursor from the resolver gives null. use closes the cursor even if parsing
        // throws.
        return context.contentResolver.query(accountUri, null, null, null, null)?.use {
            // Only the first row is read, and an empty result gives null.
            if (it.moveToFirst())
                Userinfo.Account.fromCursor(it)
            else
                null
        }
    }

    /**
     * Get the settings data.
     *
     * Note: This function must be called on a background thread.
     *
     * @param accountId ID used to resolve the Uri for the user table info query.
     */
    fun fetchSettingsFromDb(accountId: AccountId): Userinfo.Settings? {
        val accountUri = Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/settings").build()
        return context.contentResolver.query(accountUri, null, null, null, null)?.use {
            if (it.moveToFirst())
                Userinfo.Settings.fromCursor(it)
            else
                null
        }
    }

    /**
     * Get the quotas data.
     *
     * Note: This function must be called on a background thread.
     *
     * @param accountId ID used to resolve the Uri for the user table info query.
     */
    fun fetchQuotasFromDb(accountId: AccountId): Userinfo.Quotas? {
        val accountUri = Contract.getURI(accountId).buildUpon().appendEncodedPath("userinfo/quotas").build()
        return context.contentResolver.query(accountUri, null, null, null, null)?.use {
            // Unlike the other two, there is no moveToFirst check. An empty result still yields a
            // Quotas object, so null here only means no cursor was returned.
            Userinfo.Quotas(it)
        }
    }
}
