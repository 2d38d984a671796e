package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Creates a folder in a container. The answer part has status 201 and the new folder's location,
 * or 409 when the name is taken; a created folder is stored and linked to its parent.
 */
class CreateContainerOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    private val name: String
    private val builder = ResourceParameterBuilder()

    constructor(accountId: AccountId, parentResourceId: String, name: String, isAutomaticOperation: Boolean) :
        super(Method.POST, accountId, parentResourceId) {
        this.name = name
        builder.addContainer(name)
        setIsAutomaticOperation(isAutomaticOperation)
    }

    constructor(parcel: Parcel) : super(parcel) {
        name = parcel.readString().orEmpty()
        builder.addContainer(name)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(name)
    }

    /** True when the server refused the name because it exists. */
    val isConflicted: Boolean
        get() = result?.values?.firstOrNull()?.statusCode == HTTP_CONFLICT

    /** Internal id of the created folder; null when none was created. */
    val createdResourceId: String?
        get() = result?.values?.firstOrNull()
            ?.takeIf { (it.statusCode ?: 0) in 200..299 }
            ?.headers?.location
            ?.let { convertToResourceId(it.replace("../", "")) }

    override fun getResponseType(typeFactory: TypeFactory): JavaType =
        typeFactory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)

    override fun convertURLsToInternalIds(responseWithRelativePaths: Map<String, ResponsePartialInfoCompact>?) {
    }

    override fun assertMultipartResponseIsCorrect(result: Map<String, ResponsePartialInfoCompact>?) {
        // A conflict is a valid answer here; callers read isConflicted.
    }

    override fun builder(): ResourceParameterBuilder = builder

    override fun syncLocalDB(context: Context, response: Map<String, ResponsePartialInfoCompact>?, headers: Map<String, String>) {
        val createdId = createdResourceId ?: return
        execute(
            context.contentResolver,
            listOf(
                ContentProviderOperationWrapper(
                    "INSERT folder $createdId",
                    ContentProviderOperation.newInsert(Contract.getResourceUpsertUri(accountId))
                        .withValue("resourceURI", createdId)
                        .withValue("name", name)
                        .withValue("resourceType", ResourceType.CONTAINER.value)
                        .withValue("modificationMillis", System.currentTimeMillis())
                        .build()
                ),
                ContentProviderOperationWrapper(
                    "LINK folder $createdId into $resourceId",
                    ContentProviderOperation.newInsert(
                        Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build()
                    )
                        .withValue("parent_id", resourceId)
                        .withValue("child_id", createdId)
                        .build()
                )
            )
        )
    }

    companion object {
        private const val HTTP_CONFLICT = 409

        @JvmField
        val CREATOR: Parcelable.Creator<CreateContainerOperation> = object : Parcelable.Creator<CreateContainerOperation> {
            override fun createFromParcel(source: Parcel) = CreateContainerOperation(source)

            override fun newArray(size: Int): Array<CreateContainerOperation?> = arrayOfNulls(size)
        }
    }
}
