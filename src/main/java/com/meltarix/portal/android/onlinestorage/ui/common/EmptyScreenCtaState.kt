/*
 * Holds resource IDs and a click handler for an empty screen's call-to-action block.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

data class EmptyScreenCtaState(
    val iconRes: Int,
    val titleRes: Int,
    val subTitleRes: Int,
    val bodyRes: Int,
    val ctaTextRes: Int,
    val onCtaClick: () -> Unit,
)
