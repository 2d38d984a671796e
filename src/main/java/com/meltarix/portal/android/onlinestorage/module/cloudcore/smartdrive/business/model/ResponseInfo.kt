package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One resource node of a RestFS answer: the "ui:fs" info (with children and parents) and the
 * optional namespaces the request asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseInfo(
    @JvmField
    @JsonProperty("ui:fs")
    val info: ResponseResourceInfo = ResponseResourceInfo(),

    @JvmField
    @JsonProperty("ui:meta")
    val meta: ResponseMetaInfo? = null,

    @JvmField
    @JsonProperty("ui:resource")
    val metaResource: Map<String, String>? = null,

    @JvmField
    @JsonProperty("ui:user")
    val metaUser: MetaUser? = null,

    @JvmField
    @JsonProperty("ui:share")
    val share: ResponseShare? = null,

    @JvmField
    @JsonProperty("ui:photoalbum")
    val description: Map<String, String>? = null,

    @JvmField
    @JsonProperty("ui:malware")
    val malware: Malware? = null,

    @JvmField
    @JsonProperty("ui:exif")
    val exifData: Map<String, String>? = null,

    @JvmField
    @JsonProperty("ui:documented")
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
