package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Moves resources into a container (into the trash alias to delete them).
 */
class MoveResourcesOperation : AbstractTargetOperation {

    constructor(accountId: AccountId, targetResourceId: String, sourceResourceIds: Array<String>) :
        super(ACTION, accountId, targetResourceId, sourceResourceIds)

    constructor(parcel: Parcel) : super(ACTION, parcel)

    override fun removesSources() = true

    companion object {
        private const val ACTION = "move"

        @JvmField
        val CREATOR: Parcelable.Creator<MoveResourcesOperation> = object : Parcelable.Creator<MoveResourcesOperation> {
            override fun createFromParcel(source: Parcel) = MoveResourcesOperation(source)

            override fun newArray(size: Int): Array<MoveResourcesOperation?> = arrayOfNulls(size)
        }
    }
}
