/*
 * Gives each highlight marker a fixed int code for parcels.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

enum class HighlightType(val value: Int) {
    CHECKMARK(0),
    DASH(1);

    companion object {
        /**
         * Any code except 1, such as 0, 7 or -1, decodes as CHECKMARK.
         */
        fun fromInt(value: Int) = when (value) {
            1 -> DASH
            else -> CHECKMARK
        }
    }
}
