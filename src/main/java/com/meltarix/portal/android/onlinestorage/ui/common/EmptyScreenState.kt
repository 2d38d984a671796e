/*
 * Describes an empty screen, where a null call-to-action state means none is shown.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

data class EmptyScreenState(
    val imageRes: Int,
    val titleRes: Int,
    val emptyScreenCtaState: EmptyScreenCtaState? = null,
)
