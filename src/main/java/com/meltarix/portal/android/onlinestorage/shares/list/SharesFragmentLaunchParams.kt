package com.meltarix.portal.android.onlinestorage.shares.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the shares tab opens: on the "shared with me" page, with a shared folder opened, for an
 * account to select first, and whether a notification led there.
 */
@Parcelize
data class SharesFragmentLaunchParams @JvmOverloads constructor(
    val selectSharedWithMeTab: Boolean = false,
    val openResourceId: String? = null,
    val openResourceName: String? = null,
    val accountId: String? = null,
    val fromNotification: Boolean = false,
) : Parcelable
