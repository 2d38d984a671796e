/*
 * Models settings list rows as a sealed type: a Setting row with icon, title and click listeners,
 * or a plain Divider.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import android.view.View
import androidx.annotation.DrawableRes

sealed class SettingsItem {

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Setting @JvmOverloads constructor(
        val icon: Int,
        val title: String,
        val action: View.OnClickListener,
        @DrawableRes val actionIcon: Int? = null,
        val actionIconAction: View.OnClickListener? = null
    ) : SettingsItem()

    class Divider : SettingsItem() {
        /**
         * Returns true for any argument, so every Divider equals every other object.
         */
        override fun equals(other: Any?) = true

        override fun hashCode() = 0
    }
}
