package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The few RestFS calls of the slim client: read a resource, upload a file given as content URI.
 */
class SlimRestFSClientImpl(private val smartDriveCommunicator: SmartDriveCommunicator) {

    private val context: Context get() = smartDriveCommunicator.appContext

    /** Reads the resource (stored in the local store); null when not modified. */
    @Throws(SmartDriveException::class)
    fun performResourceSync(parentResourceId: String?, resourceId: String?, eTag: String?): ResponseInfo? {
        val id = resourceId ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "No resource id")
        val operation = ListOperation(
            id, eTag, ETagResolution.ETAG_FROM_CALLER_ONLY, smartDriveCommunicator.accountId, context.filesDir
        )
        smartDriveCommunicator.performOperation(operation)
        return operation.result
    }

    /**
     * Creates the file entry in the container and sends the content of [uri]; the container is
     * listed again afterwards.
     */
    @Throws(SmartDriveException::class)
    fun performUploadByUri(containerId: String, uri: Uri, fileName: String) {
        val resolver = context.contentResolver
        val size = ResourceHelper.getDisplayNameAndSizeByUri(resolver, uri).second ?: -1L
        val operation = CreateSingleFileOperation(
            containerId, fileName, size, null, false, false, false, smartDriveCommunicator.accountId
        )
        smartDriveCommunicator.performOperation(operation)
        val uploadUri = when {
            operation.isConflicted -> throw SmartDriveException(ErrorType.NETWORK_RESPONSE_CONFLICT)
            operation.isFailed || operation.uploadResource?.uploadUri.isNullOrEmpty() ->
                throw SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR, "File entry not created")
            else -> operation.uploadResource.uploadUri!!
        }
        val separator = if (uploadUri.contains('?')) "&" else "?"
        val mediaType = resolver.getType(uri)?.toMediaTypeOrNull()
        smartDriveCommunicator.uploadContent("${uploadUri}${separator}x_size=$size", ContentUriBody(context, uri, mediaType, size), false)
        performResourceSync(null, containerId, null)
    }

    private class ContentUriBody(
        private val context: Context,
        private val uri: Uri,
        private val mediaType: MediaType?,
        private val size: Long
    ) : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        override fun contentLength(): Long = size

        override fun writeTo(sink: BufferedSink) {
            val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            input.source().use { sink.writeAll(it) }
        }
    }
}
