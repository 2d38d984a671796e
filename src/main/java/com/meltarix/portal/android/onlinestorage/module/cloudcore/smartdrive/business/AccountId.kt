package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Typed id of a cloud account (the host account's uuid). Its string form is the path segment of
 * the account's local content URIs (`content://<authority>/<accountId>/...`).
 */
@Parcelize
data class AccountId(val value: String) : Parcelable {

    /** Reads the account id from the first path segment of a local content URI. */
    constructor(uri: Uri) : this(uri.pathSegments.firstOrNull() ?: "")

    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY = AccountId("")
    }
}
