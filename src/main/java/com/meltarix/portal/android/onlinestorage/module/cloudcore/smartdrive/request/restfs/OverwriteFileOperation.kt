package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.JsonBodyBuilder

/**
 * Asks for an upload URL to replace the content of an existing file ({@code POST
 * <resource>/overwrite}); the answer's meta block carries the uploadURI.
 */
class OverwriteFileOperation : AbstractRestFSOperation<ResponseMetaInfo> {

    private val parameter: ResourceParameter

    constructor(
        resourceId: String?,
        fileSize: Long,
        isChunkUpload: Boolean,
        accountId: AccountId,
        isAutomaticOperation: Boolean
    ) : super(PATH, Method.POST, null, accountId, requireNotNull(resourceId) { "No resource to overwrite" }) {
        parameter = ResourceParameter(if (isChunkUpload) UploadType.CHUNKED else UploadType.SIMPLE, fileSize)
        setIsAutomaticOperation(isAutomaticOperation)
    }

    constructor(parcel: Parcel) : super(parcel) {
        parameter = ResourceParameter.CREATOR.createFromParcel(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        parameter.writeToParcel(dest, flags)
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType = typeFactory.constructType(ResponseMetaInfo::class.java)

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseMetaInfo?) {
    }

    override fun builder(): AbstractBodyBuilder = JsonBodyBuilder(parameter)

    override fun syncLocalDB(context: Context, response: ResponseMetaInfo?, headers: Map<String, String>) {
    }

    companion object {
        const val PATH = "__RESID__/overwrite"

        @JvmField
        val CREATOR: Parcelable.Creator<OverwriteFileOperation> = object : Parcelable.Creator<OverwriteFileOperation> {
            override fun createFromParcel(source: Parcel) = OverwriteFileOperation(source)

            override fun newArray(size: Int): Array<OverwriteFileOperation?> = arrayOfNulls(size)
        }
    }
}
