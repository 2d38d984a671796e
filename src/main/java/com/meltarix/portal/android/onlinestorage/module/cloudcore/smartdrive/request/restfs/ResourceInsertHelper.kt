package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Builds the upsert of a resource row from a server node: the "ui:fs" columns plus MIME type,
 * description, malware name and the user's creation time.
 */
class ResourceInsertHelper {

    /**
     * @param isListedResource true for the resource a listing was made for: its metaETag is left
     * out here, because the listing writes it last, in the same batch.
     */
    @JvmOverloads
    fun buildInsertResourceOperation(
        orm: MicroOrm,
        accountId: AccountId,
        responseInfo: ResponseInfo,
        isListedResource: Boolean = false
    ): ContentProviderOperationWrapper {
        val values = requireNotNull(orm.toContentValues(responseInfo.info)) {
            "Could not create values for ${responseInfo.info.resourceUri}"
        }
        if (isListedResource) {
            values.remove("metaETag")
        }
        values.put("mimetype", responseInfo.metaResource?.get("mimetype"))
        values.put("description", responseInfo.description?.get("description"))
        values.put("malware", responseInfo.malware?.formattedName())
        values.put("creationTimeGMT", responseInfo.metaUser?.creationTimeGMT)
        return ContentProviderOperationWrapper(
            "UPSERT resource ${responseInfo.info.resourceUri}",
            ContentProviderOperation.newInsert(Contract.getResourceUpsertUri(accountId)).withValues(values).build()
        )
    }
}
