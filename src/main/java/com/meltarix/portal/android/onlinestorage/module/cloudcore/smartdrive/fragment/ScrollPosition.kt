package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Scroll state of a list: first visible position and its offset from the top.
 */
@Parcelize
data class ScrollPosition(val position: Int, val offset: Int) : Parcelable
