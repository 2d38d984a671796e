package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import kotlinx.parcelize.Parcelize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource as SharedResource

/**
 * A row of the "shared by me" list: a section title (active or expired shares) or a shared
 * resource.
 */
sealed class InternalShareListItem : Parcelable {

    @Parcelize
    data class Section(val type: SharesType) : InternalShareListItem()

    @Parcelize
    data class Resource(val resource: SharedResource) : InternalShareListItem()
}
