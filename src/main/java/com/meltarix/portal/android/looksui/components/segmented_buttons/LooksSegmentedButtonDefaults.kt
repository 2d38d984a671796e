package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The scope of the content of a LooksSingleChoiceSegmentedButtonRow.
 */
interface LooksSingleChoiceSegmentedButtonRowScope : RowScope

/**
 * Lends the [RowScope] of the row to its segmented buttons.
 */
internal class LooksSingleChoiceSegmentedButtonRowScopeWrapper(scope: RowScope) :
    LooksSingleChoiceSegmentedButtonRowScope, RowScope by scope

/**
 * Colours of a segmented button by state: enabled or not, selected or not.
 */
@Immutable
class LooksSegmentedButtonColors(
    private val activeContainerColor: Color,
    private val activeContentColor: Color,
    private val activeBorderColor: Color,
    private val inactiveContainerColor: Color,
    private val inactiveContentColor: Color,
    private val inactiveBorderColor: Color,
    private val disabledActiveContainerColor: Color,
    private val disabledActiveContentColor: Color,
    private val disabledActiveBorderColor: Color,
    private val disabledInactiveContainerColor: Color,
    private val disabledInactiveContentColor: Color,
    private val disabledInactiveBorderColor: Color,
) {
    fun borderColor(enabled: Boolean, selected: Boolean): Color = when {
        enabled && selected -> activeBorderColor
        enabled -> inactiveBorderColor
        selected -> disabledActiveBorderColor
        else -> disabledInactiveBorderColor
    }

    fun containerColor(enabled: Boolean, selected: Boolean): Color = when {
        enabled && selected -> activeContainerColor
        enabled -> inactiveContainerColor
        selected -> disabledActiveContainerColor
        else -> disabledInactiveContainerColor
    }

    fun contentColor(enabled: Boolean, selected: Boolean): Color = when {
        enabled && selected -> activeContentColor
        enabled -> inactiveContentColor
        selected -> disabledActiveContentColor
        else -> disabledInactiveContentColor
    }
}

/**
 * Defaults of the Looks segmented buttons.
 */
object LooksSegmentedButtonDefaults {
    private const val DISABLED_CONTENT_OPACITY = 0.38f
    private const val DISABLED_BORDER_OPACITY = 0.12f

    val borderWidth: Dp = 1.dp

    val contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)

    /**
     * The default colours of the current theme, cached on its LooksColors.
     */
    @Composable
    fun colors(): LooksSegmentedButtonColors {
        val colors = LooksTheme.colors
        colors.defaultSegmentedButtonColorsCached?.let { return it }
        val border = colors.onSurface.copy(alpha = DISABLED_BORDER_OPACITY * 3)
        val disabledContent = colors.onSurface.copy(alpha = DISABLED_CONTENT_OPACITY)
        val disabledBorder = colors.onSurface.copy(alpha = DISABLED_BORDER_OPACITY)
        return LooksSegmentedButtonColors(
            activeContainerColor = colors.buttonSelectedContainer,
            activeContentColor = colors.textColorPrimary,
            activeBorderColor = border,
            inactiveContainerColor = colors.surface,
            inactiveContentColor = colors.textColorPrimary,
            inactiveBorderColor = border,
            disabledActiveContainerColor = colors.buttonSelectedContainer.copy(alpha = DISABLED_BORDER_OPACITY),
            disabledActiveContentColor = disabledContent,
            disabledActiveBorderColor = disabledBorder,
            disabledInactiveContainerColor = colors.surface,
            disabledInactiveContentColor = disabledContent,
            disabledInactiveBorderColor = disabledBorder,
        ).also { colors.defaultSegmentedButtonColorsCached = it }
    }

    fun borderStroke(color: Color, width: Dp = borderWidth): BorderStroke = BorderStroke(width, color)
}

/**
 * The tick shown on a segmented button.
 */
@Composable
fun LooksTickIcon() {
    Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(18.dp))
}

private val SegmentCorner = 8.dp

/**
 * The shape of the button at [index] of [count] in a row of separate (spaced) buttons: each one
 * fully rounded.
 */
fun looksSingleChoiceSegmentedButtonRowSpacedShape(index: Int, count: Int): Shape =
    if (index in 0 until count) RoundedCornerShape(SegmentCorner) else RoundedCornerShape(0.dp)

/**
 * The shape of the button at [index] of [count] in a joined row: only the outer ends rounded.
 */
fun looksSingleChoiceSegmentedButtonRowEndShape(index: Int, count: Int): Shape = when {
    count == 1 -> RoundedCornerShape(SegmentCorner)
    index == 0 -> RoundedCornerShape(topStart = SegmentCorner, bottomStart = SegmentCorner)
    index == count - 1 -> RoundedCornerShape(topEnd = SegmentCorner, bottomEnd = SegmentCorner)
    else -> RoundedCornerShape(0.dp)
}
