/*
 * Describes a stored resource as read from JSON and mapped to database columns through the Column
 * annotation. Unknown JSON keys are ignored, and missing fields fall back to null, zero or empty
 * lists.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

/**
 * Most fields are var, so values can be updated in place. keepOffline is flagged readonly for its
 * column, and children and parents carry no Column annotation, so they come only from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseResourceInfo(

    @JsonProperty("contentETag")
    @field:Column("contentETag")
    var contentETag: String? = null,

    @JsonProperty("creationMillis")
    @field:Column("creationMillis")
    var creationMillis: Long = 0,

    @JsonProperty("metaETag")
    @field:Column("metaETag")
    var metaETag: String? = null,

    @JsonProperty("modificationMillis")
    @field:Column("modificationMillis")
    var modificationMillis: Long = 0,

    @JsonProperty("name")
    @field:Column("name")
    var name: String? = null,

    @JsonProperty("resourceURI")
    @field:Column("resourceURI")
    var resourceUri: String? = null,

    @JsonProperty("resourceType")
    @field:Column("resourceType")
    var resourceType: String? = null,

    @JsonProperty("size")
    @field:Column("size")
    var size: Long = 0,

    @JsonProperty("version")
    @field:Column("version")
    var version: Int = 0,

    @JsonProperty("keepOffline")
    @field:Column(value = "keep_offline", readonly = true)
    val keepOffline: Int = 0,

    @JsonProperty("children")
    val children: MutableList<ResponseInfo> = ArrayList(),

    @JsonProperty("parents")
    val parents: List<ResponseInfo> = ArrayList()

) {

    /**
     * True when resourceType matches the container or the alias container value, ignoring case; a
     * null resourceType gives false. JsonIgnore keeps this derived flag out of serialized JSON.
     */
    @get:JsonIgnore
    val isContainer: Boolean get() =

        ResourceType.CONTAINER.value.equals(resourceType, true) ||

        ResourceType.ALIASCONTAINER.value.equals(resourceType, true)
}
