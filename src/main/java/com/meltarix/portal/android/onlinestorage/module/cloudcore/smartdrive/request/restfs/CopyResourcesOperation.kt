package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Copies resources into a container.
 */
class CopyResourcesOperation : AbstractTargetOperation {

    constructor(accountId: AccountId, targetResourceId: String, sourceResourceIds: Array<String>) :
        super(ACTION, accountId, targetResourceId, sourceResourceIds)

    constructor(parcel: Parcel) : super(ACTION, parcel)

    override fun removesSources() = false

    companion object {
        private const val ACTION = "copy"

        @JvmField
        val CREATOR: Parcelable.Creator<CopyResourcesOperation> = object : Parcelable.Creator<CopyResourcesOperation> {
            override fun createFromParcel(source: Parcel) = CopyResourcesOperation(source)

            override fun newArray(size: Int): Array<CopyResourcesOperation?> = arrayOfNulls(size)
        }
    }
}
