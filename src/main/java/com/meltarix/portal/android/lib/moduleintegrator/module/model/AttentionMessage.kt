package com.meltarix.portal.android.lib.moduleintegrator.module.model

/**
 * An infobox a module asks the host to show.
 *
 * @param id the message's id, reported back when it is displayed
 */
data class AttentionMessage(
    val id: Int,
    val title: String,
    val text: String
)
