package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * The file entry created for an upload: its final resource id, the URL to send the content to
 * and the id of the request part that created it.
 */
data class UploadResource(
    val finalResourceKey: String?,
    val uploadUri: String?,
    val originReqId: String?
)
