package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Client of the guest API: reads a share of someone else (the shared folder or one of its
 * subfolders, or the shared file) and, in a writable share, creates folders and files, renames and
 * moves to the trash. Resource ids are the app's internal ones (`resource/<n>`); the root alias of
 * the own account stands for the shared resource itself. Every call blocks.
 *
 * Failures: a share that asks for a PIN not given raises [PinMissingException], a wrong PIN
 * [WrongPinException], an expired share [ExpiredShareException], a share or resource that is gone
 * [NotFoundException]; anything else a [SmartDriveException] of the matching [ErrorType].
 */
class ExternalShareNetworkRequest(
    private val restApiBuilder: ExternalShareRestApiBuilder,
) {

    @Throws(SmartDriveException::class)
    fun getShareDetails(ownerId: String, shareHash: String, resourceId: String, pin: String?): ResponseInfo {
        val request = restApiBuilder.newRequest(ExternalShareContext(ownerId, shareHash), pin, resourcePath(resourceId))
            .get()
            .build()
        val responseInfo = execute(request) { response ->
            MAPPER.readValue(response.body!!.charStream(), ResponseInfo::class.java)
        }
        convertURLsToInternalIds(responseInfo)
        return responseInfo
    }

    @Throws(SmartDriveException::class)
    fun createContainerResource(ownerId: String, shareHash: String, parentId: String, name: String, pin: String?) {
        val parameter = JsonNodeFactory.instance.objectNode()
            .put("path", name)
            .put("resourceType", RESOURCE_TYPE_CONTAINER)
        val part = createChildren(ExternalShareContext(ownerId, shareHash), pin, parentId, parameter)
        when (part.statusCode) {
            in HTTP_SUCCESS -> Unit
            HTTP_CONFLICT -> throw SmartDriveException(ErrorType.GENERAL_DUPLICATE_FOLDER, "Folder $name exists")
            HTTP_BAD_REQUEST -> throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "Folder name $name refused")
            else -> throw partException(part)
        }
    }

    @Throws(SmartDriveException::class)
    fun renameResource(ownerId: String, shareHash: String, resourceId: String, newName: String, pin: String?) {
        val body = JsonNodeFactory.instance.objectNode().put("name", newName)
        val request = restApiBuilder.newRequest(ExternalShareContext(ownerId, shareHash), pin, resourcePath(resourceId))
            .patch(body.toJsonBody())
            .build()
        val parts = execute(request) { response -> parts(response) }
        parts.values.firstOrNull()?.takeIf { it.statusCode !in HTTP_SUCCESS }?.let { part ->
            throw if (part.statusCode == HTTP_CONFLICT) {
                SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT, "Name $newName exists")
            } else {
                partException(part)
            }
        }
    }

    /**
     * Moves the resources to the owner's trash. When only some of them could be moved, this throws
     * a [SmartDriveException] of type [ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR].
     */
    @Throws(SmartDriveException::class)
    fun moveResourcesToTrash(ownerId: String, shareHash: String, resourceIds: List<String>, pin: String?) {
        val body = JsonNodeFactory.instance.objectNode()
        val resources = body.putArray("resources")
        resourceIds.forEach { resources.add(ToResourceConverter.convertResourceUriToResourceId(it)) }
        val request = restApiBuilder.newRequest(ExternalShareContext(ownerId, shareHash), pin, PATH_TRASH)
            .post(body.toJsonBody())
            .build()
        val parts = execute(request) { response -> parts(response) }
        val failed = parts.values.filter { it.statusCode !in HTTP_SUCCESS }
        when {
            failed.isEmpty() -> Unit
            failed.size < parts.size -> throw SmartDriveException(
                ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR,
                "${failed.size} of ${parts.size} resources not moved to the trash",
            )
            else -> throw partException(failed.first())
        }
    }

    /**
     * Creates the file entry for an upload into a writable share and returns where to send the
     * content.
     */
    @Throws(SmartDriveException::class)
    fun createFilesForSharedResource(
        parentId: String,
        externalShareContext: ExternalShareContext,
        pin: String?,
        filename: String,
        fileSize: Long,
        uploadType: UploadType,
    ): UploadResource {
        val parameter = JsonNodeFactory.instance.objectNode()
            .put("path", filename)
            .put("resourceType", RESOURCE_TYPE_FILE)
            .put("uploadType", uploadType.name)
            .put("size", fileSize)
        val part = createChildren(externalShareContext, pin, parentId, parameter)
        if (part.statusCode !in HTTP_SUCCESS) {
            throw partException(part)
        }
        val uploadUri = part.entity?.path("uploadURI")?.textValue()
            ?: throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "No upload URI for $filename")
        return UploadResource(part.location?.let { ToResourceConverter.convertResourceUriToResourceId(it) }, uploadUri, part.key)
    }

    private fun createChildren(
        externalShareContext: ExternalShareContext,
        pin: String?,
        parentId: String,
        parameter: JsonNode,
    ): Part {
        val body = JsonNodeFactory.instance.arrayNode().add(parameter)
        val request = restApiBuilder.newRequest(externalShareContext, pin, childrenPath(parentId))
            .post(body.toJsonBody())
            .build()
        return execute(request) { response -> parts(response) }.values.firstOrNull()
            ?: throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Empty answer to creating a resource")
    }

    private fun <T> execute(request: Request, read: (Response) -> T): T {
        val response = try {
            restApiBuilder.execute(request)
        } catch (e: IOException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        return response.use {
            if (!it.isSuccessful) {
                throw failure(it.code, errorCode(it))
            }
            try {
                read(it)
            } catch (e: IOException) {
                throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
            }
        }
    }

    private fun failure(status: Int, code: String?): SmartDriveException = when {
        status == HTTP_UNAUTHORIZED && code != null && code != CODE_PIN_REQUIRED ->
            SmartDriveException(ErrorType.HTTP_UNAUTHORIZED, "HTTP $status $code")
        status == HTTP_UNAUTHORIZED -> PinMissingException()
        status == HTTP_FORBIDDEN && code == CODE_PIN_WRONG -> WrongPinException()
        status == HTTP_GONE -> ExpiredShareException()
        status == HTTP_NOT_FOUND -> NotFoundException()
        else -> SmartDriveException(ErrorType.fromHttpStatus(status), "HTTP $status ${code.orEmpty()}")
    }

    private fun partException(part: Part): SmartDriveException = failure(part.statusCode, part.reason)

    private fun errorCode(response: Response): String? = try {
        response.body?.string()?.takeIf { it.isNotBlank() }?.let { MAPPER.readTree(it).path("code").textValue() }
    } catch (e: IOException) {
        null
    }

    private fun parts(response: Response): Map<String, Part> {
        val tree = MAPPER.readTree(response.body!!.charStream())
        val parts = LinkedHashMap<String, Part>()
        tree.fields().forEach { (key, part) ->
            parts[key] = Part(
                key = key,
                statusCode = part.path("statusCode").asInt(0),
                reason = part.path("reason").textValue(),
                location = part.path("headers").path("location").textValue(),
                entity = part.get("entity"),
            )
        }
        return parts
    }

    private fun convertURLsToInternalIds(responseInfo: ResponseInfo) {
        responseInfo.info.resourceUri?.let { responseInfo.info.resourceUri = ToResourceConverter.convertResourceUriToResourceId(it) }
        responseInfo.info.children.forEach { convertURLsToInternalIds(it) }
        responseInfo.info.parents.forEach { convertURLsToInternalIds(it) }
    }

    /** The root alias of the own account addresses the shared resource itself. */
    private fun resourcePath(resourceId: String): String? =
        if (resourceId == SmartDriveCommunicator.getAliases().root) null else ToResourceConverter.convertResourceUriToResourceId(resourceId)

    private fun childrenPath(parentId: String): String = resourcePath(parentId)?.let { "$it/children" } ?: PATH_ROOT_CHILDREN

    private fun JsonNode.toJsonBody(): RequestBody = MAPPER.writeValueAsString(this).toRequestBody(JSON)

    private class Part(
        val key: String,
        val statusCode: Int,
        val reason: String?,
        val location: String?,
        val entity: JsonNode?,
    )

    class PinMissingException : SmartDriveException(ErrorType.HTTP_UNAUTHORIZED, "The share needs a PIN")

    class WrongPinException : SmartDriveException(ErrorType.HTTP_UNAUTHORIZED, "Wrong PIN for the share")

    class ExpiredShareException : SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "The share has expired")

    class NotFoundException : SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND, "The share or resource is gone")

    companion object {
        private val MAPPER: ObjectMapper = ObjectMapper()
            .registerModule(KotlinModule.Builder().build())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        private val JSON = ExternalShareRestApiBuilder.MEDIA_TYPE_JSON.toMediaType()
        private val HTTP_SUCCESS = 200..299
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CONFLICT = 409
        private const val HTTP_GONE = 410
        private const val CODE_PIN_REQUIRED = "PIN_REQUIRED"
        private const val CODE_PIN_WRONG = "PIN_WRONG"
        private const val PATH_TRASH = "trash"
        private const val PATH_ROOT_CHILDREN = "resourceAlias/ROOT/children"
        private const val RESOURCE_TYPE_FILE = "FILE"
        private const val RESOURCE_TYPE_CONTAINER = "CONTAINER"
    }
}
