/*
 * Changes a resource's description by storing the new value in the request body under the
 * "ui:photoalbum" namespace and the "description" property. After the request, syncLocalDB reads
 * that same value back from the body builder and updates the description column of the local
 * resource row. The server's response map is ignored, both in URL conversion and in the sync.
 * CREATOR is typed as the abstract base class but always rebuilds an UpdateDescriptionOperation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import kotlin.jvm.JvmField

class UpdateDescriptionOperation : AbstractPatchUpdateResourcePropertyOperation {

    constructor(input: Parcel) : super(input)

    constructor(resourceId: String, newDescription: String?, accountId: AccountId) :
        super(accountId, resourceId) {
            // The description is set within the photo album namespace
            val namespace = NAMESPACE_PHOTOALBUM
            val description = PROPERTY_NAME
            // The value set here is the only source for the later local update; newDescription may
            // be null.
            builder().setPropertyTo(namespace, description, newDescription)
        }

    /**
     * Nothing to rewrite, since the response is never read.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: Map<String, ResponsePartialInfoCompact>?) {
        // Do Nothing
    }

    override fun syncLocalDB(
        context: Context,
        responsePojo: Map<String, ResponsePartialInfoCompact>?,
        headers: Map<String, String>
    ) {
        // Update resource description locally
        val builders = syncResourceName()
        // responsePojo and headers are unused; the local row takes the value that was sent, not
        // what the server returned.
        execute(context.contentResolver, builders)
    }

    private fun syncResourceName(): List<ContentProviderOperationWrapper> {
        val resourceId = this.resourceId
        // Uses the same namespace and property constants as the constructor, so both read and
        // write the same body entry.
        val description = builder().getProperty(NAMESPACE_PHOTOALBUM, PROPERTY_NAME)

        return listOf(buildUpdateDescriptionOperation(resourceId, description))
    }

    /**
     * Targets the single row at the base resource URI with resourceId appended as an encoded path
     * segment, and sets only its description column.
     */
    private fun buildUpdateDescriptionOperation(resourceId: String, description: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper("UPDATING description of $resourceId to $description",
            ContentProviderOperation.newUpdate(
                Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build()
            )
                .withValue("description", description).build(), 0, 1)
    }

    companion object {
        private const val NAMESPACE_PHOTOALBUM = "ui:photoalbum"
        private const val PROPERTY_NAME = "description"

        @JvmField
        val CREATOR: Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> = object :
            Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> {

            // Always yields an UpdateDescriptionOperation, even though the creator is declared for
            // the base type.
            override fun createFromParcel(source: Parcel): AbstractPatchUpdateResourcePropertyOperation {
                return UpdateDescriptionOperation(source)
            }

            override fun newArray(size: Int): Array<AbstractPatchUpdateResourcePropertyOperation?> {
                return arrayOfNulls(size)
            }

        }
    }
}
