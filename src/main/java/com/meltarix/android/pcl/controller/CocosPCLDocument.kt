package com.meltarix.android.pcl.controller

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.JsonNode

/**
 * The PCL bundle of the config service: a list of messages, each with its content per language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosPCLDocument(
    val messages: List<CocosPCLMessage> = emptyList(),
)

/**
 * One message of the bundle. Times are epoch seconds; [displayFilter] is a JSON object (or its
 * text) that the app's display filter reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosPCLMessage(
    val id: String? = null,
    val type: Int = 3,
    val campaign: String? = null,
    val validFrom: Long = 0,
    val validUntil: Long? = null,
    val draft: Boolean = false,
    val showNewBadge: Boolean = false,
    val important: Boolean = false,
    val firstAction: String? = null,
    val firstActionHighlight: Boolean = false,
    val secondAction: String? = null,
    val displayFilter: JsonNode? = null,
    val displayType: Int = 0,
    val content: List<CocosPCLContent> = emptyList(),
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosPCLContent(
    val language: String? = null,
    val headline: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val iconUrl: String? = null,
    val actionText: String? = null,
    val closeButtonText: String? = null,
)
