package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A share of someone else with the PIN the user entered for it (null while none was asked for).
 * Downloads and uploads into the share carry it.
 */
@Parcelize
data class ExternalShareContextWithPin(
    val externalShareContext: ExternalShareContext,
    val pin: String?,
) : Parcelable
