package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The kinds of Looks badges.
 */
enum class LooksBadgeType {
    /** The count of new mails. */
    MAIL_NEW,
}

/**
 * Colours of a badge; a null [contentColor] means the content colour for the background.
 */
@Immutable
data class LooksBadgeColors(
    val backgroundColor: Color,
    val contentColor: Color?,
)

object LooksBadgeDefaults {
    @Composable
    fun looksBadgeColors(type: LooksBadgeType): LooksBadgeColors = when (type) {
        LooksBadgeType.MAIL_NEW -> LooksBadgeColors(
            backgroundColor = LooksTheme.colors.warning,
            contentColor = LooksTheme.colors.onWarning,
        )
    }
}
