package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.squareup.moshi.JsonClass

/**
 * JSON mapping class of the request.
 *
 * This model consists of two parts:
 * 1. Content data which we use in our app
 * 2. Debug information or meta information which could be helpful to identify improvements and solve errors
 */
@JsonClass(generateAdapter = true)
class TemplateDTO {
    /**
     * Reading this before it is assigned throws. equals, hashCode and toString all read it.
     */
    lateinit var templateId: String

    val content: ContentDTO? = null

    val debugInfo: Any? = null

    /**
     * This is not a data class, so equals, hashCode and toString are written by hand. All three
     * must cover the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateDTO) return false
        if (templateId != other.templateId) return false
        if (content != other.content) return false
        if (debugInfo != other.debugInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = templateId.hashCode()
        // A null content contributes 0, matching what equals treats as equal.
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (debugInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TemplateDTO(templateId=$templateId, content=$content, debugInfo=$debugInfo)"
    }
}
