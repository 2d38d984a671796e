package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

/**
 * A RestFS request whose answer is only read, not stored: searches, connected shares, deletions
 * whose local effect the caller applies. The path is relative to the entry point.
 */
class JsonRestFSOperation<T>(
    path: String,
    method: Method,
    accountId: AccountId,
    resourceId: String,
    private val responseType: (TypeFactory) -> JavaType?,
    private val body: AbstractBodyBuilder = EmptyBodyBuilder(),
    private val query: Map<String, String> = emptyMap(),
    isAutomaticOperation: Boolean = false
) : AbstractRestFSOperation<T>(path, method, null, accountId, resourceId) {

    init {
        setIsAutomaticOperation(isAutomaticOperation)
    }

    /** Answers without body (or typed as null) are not read. */
    override fun getResponseType(typeFactory: TypeFactory): JavaType =
        responseType(typeFactory) ?: typeFactory.constructType(Any::class.java)

    override fun getQueryParameters(): MutableMap<String, String> = LinkedHashMap(query)

    override fun convertURLsToInternalIds(responseWithRelativePaths: T?) {
    }

    override fun builder(): AbstractBodyBuilder = body

    override fun syncLocalDB(context: Context, response: T?, headers: Map<String, String>) {
    }

    /** Only run in place, never parcelled. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        throw UnsupportedOperationException("JsonRestFSOperation is not parcelable")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonRestFSOperation<*>> = object : Parcelable.Creator<JsonRestFSOperation<*>> {
            override fun createFromParcel(source: Parcel): JsonRestFSOperation<*> =
                throw UnsupportedOperationException("JsonRestFSOperation is not parcelable")

            override fun newArray(size: Int): Array<JsonRestFSOperation<*>?> = arrayOfNulls(size)
        }
    }
}
