package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile

/**
 * A created file entry together with the local file whose content goes to its upload URL.
 */
class FileUploadResource(private val uploadResource: UploadResource, val file: UploadFile) {

    val uploadUri: String? get() = uploadResource.uploadUri

    /** The created file's name (the local file may be a temporary copy). */
    val fileName: String get() = uploadResource.originReqId ?: file.name

    val finalResourceKey: String? get() = uploadResource.finalResourceKey
}
