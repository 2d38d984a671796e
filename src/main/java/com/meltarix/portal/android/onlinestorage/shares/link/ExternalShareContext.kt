package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A share of someone else: the owner's service id (as the share link names it) and the share's
 * token.
 */
@Parcelize
data class ExternalShareContext(
    val ownerId: String,
    val shareHash: String,
) : Parcelable
