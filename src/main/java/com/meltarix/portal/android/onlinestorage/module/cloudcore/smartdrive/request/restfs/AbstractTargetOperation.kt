package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.TargetOperationBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Moves or copies resources into the target container; each source gets an answer part keyed by
 * its id. A successful move removes the source from its old parent locally; the target is listed
 * again by its next sync.
 */
abstract class AbstractTargetOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    private val builder: TargetOperationBodyBuilder

    protected constructor(action: String, accountId: AccountId, targetResourceId: String, sourceResourceIds: Array<String>) :
        super(Method.POST, accountId, targetResourceId) {
        builder = TargetOperationBodyBuilder(action)
        sourceResourceIds.forEach { builder.addSource(it) }
    }

    protected constructor(action: String, parcel: Parcel) : super(parcel) {
        builder = TargetOperationBodyBuilder(action)
        parcel.createStringArray()?.forEach { builder.addSource(it) }
    }

    val targetResourceId: String get() = resourceId

    /** Sources whose part answered with a 2xx status. */
    fun getSuccessfulSources(): List<String> =
        result.orEmpty().filterValues { (it.statusCode ?: 0) in 200..299 }.keys.toList()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeStringArray(builder.sourceResourceIds.toTypedArray())
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType =
        typeFactory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)

    override fun convertURLsToInternalIds(responseWithRelativePaths: Map<String, ResponsePartialInfoCompact>?) {
    }

    override fun builder(): TargetOperationBodyBuilder = builder

    override fun syncLocalDB(context: Context, response: Map<String, ResponsePartialInfoCompact>?, headers: Map<String, String>) {
        if (!removesSources()) return
        val operations = getSuccessfulSources().map { sourceId ->
            ContentProviderOperationWrapper(
                "UNLINK moved $sourceId",
                ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                    .withSelection("child_id = ? AND parent_id != ?", arrayOf(sourceId, targetResourceId))
                    .build(),
                0,
                Int.MAX_VALUE
            )
        }
        execute(context.contentResolver, operations)
    }

    protected abstract fun removesSources(): Boolean
}
