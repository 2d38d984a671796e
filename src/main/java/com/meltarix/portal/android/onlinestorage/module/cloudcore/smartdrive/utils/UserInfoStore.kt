/*
 * Reads the stored account record for one account through the content resolver, querying a URI
 * formed from the account's base URI plus a fixed subpath.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.ContentResolver
import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo

import java.io.IOException

class UserInfoStore(context: Context) {
    private val contentResolver: ContentResolver = context.contentResolver

    @Throws(IOException::class)
    fun getAccount(accountId: AccountId): Userinfo.Account? {
        val uri = Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath("userinfo/account")
            .build()

        // A null cursor gives null through the safe call, use closes the cursor once reading ends,
        // and only the first row is converted, so an empty result returns null.
        return contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) {
                return@use Userinfo.Account.fromCursor(it)
            }
            return@use null
        }
    }
}
