package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One resource node of a RestFS answer: the info (with children and parents) and the optional
 * blocks the request asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseInfo(
    @JvmField
    @JsonProperty("info")
    val info: ResponseResourceInfo = ResponseResourceInfo(),

    @JvmField
    @JsonProperty("meta")
    val meta: ResponseMetaInfo? = null,

    @JvmField
    @JsonProperty("metaResource")
    val metaResource: Map<String, String>? = null,

    @JvmField
    @JsonProperty("metaUser")
    val metaUser: MetaUser? = null,

    @JvmField
    @JsonProperty("share")
    val share: ResponseShare? = null,

    @JvmField
    @JsonProperty("description")
    val description: Map<String, String>? = null,

    @JvmField
    @JsonProperty("malware")
    val malware: Malware? = null,

    @JvmField
    @JsonProperty("exifData")
    val exifData: Map<String, String>? = null,

    @JvmField
    @JsonProperty("documentedData")
    val documentedData: Map<String, String>? = null
) {
    fun getInfo(): ResponseResourceInfo = info

    fun getMeta(): ResponseMetaInfo? = meta

    fun getShare(): ResponseShare? = share

    fun getMalware(): Malware? = malware

    /** Shared when the share block lists at least one share. */
    @get:JsonIgnore
    val isShared: Boolean
        get() = share?.share?.isNotEmpty() == true

    fun hasChildren(): Boolean = info.children.isNotEmpty()

    fun hasParent(): Boolean = info.parents.isNotEmpty()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MetaUser(
        @JsonProperty("creationTimeGMT")
        val creationTimeGMT: Long? = null
    )

    /** Malware found in a file by the server's scan. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Malware(
        @JsonProperty("name")
        val name: String? = null
    ) {
        /** The malware's name as shown to the user. */
        fun formattedName(): String = name.orEmpty().trim()
    }
}
