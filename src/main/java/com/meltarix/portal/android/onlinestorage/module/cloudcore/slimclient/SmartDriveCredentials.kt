package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.accounts.Account
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an app calling the slim client hands in: the account id, the Android account holding
 * its tokens and the account's mobile context endpoint.
 */
@Parcelize
data class SmartDriveCredentials(
    val accountId: String?,
    val androidAccount: Account,
    val contextEndpoint: String?
) : Parcelable
