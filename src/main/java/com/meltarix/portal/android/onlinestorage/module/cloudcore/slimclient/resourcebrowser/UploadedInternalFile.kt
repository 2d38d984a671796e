package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The file another app wants to store: its name and its id in that app.
 */
@Parcelize
data class UploadedInternalFile(val name: String, val id: Long) : Parcelable
