@file:OptIn(ExperimentalMaterialApi::class)

package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideTextStyle
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * A row containing a [LooksSegmentedButton] for each option.
 *
 * Behavior:
 * - One option is active or foreground
 * - Buttons share the available space equally
 * - Every part of the button is pressable including margins and padding
 *
 * Button content is user defined and can be any combination of text and / or icon.
 *
 * [LooksSegmentedButton]
 *
 * @param content LooksSegmentedButton for each option
 * @param modifier Modifier to be applied to the layout
 * @param borderWidth Specifies the thickness of the border (by default LooksSegmentedButtonDefaults.borderWidth)
 */
@ExperimentalMaterialApi
@Composable
internal fun LooksSingleChoiceSegmentedButtonRow(
    modifier: Modifier = Modifier,
    borderWidth: Dp = LooksSegmentedButtonDefaults.borderWidth,
    content: @Composable LooksSingleChoiceSegmentedButtonRowScope.() -> Unit,
) {
    // Spacing by minus the border width overlaps neighbouring buttons by one stroke, so a shared
    // edge shows one border line instead of two. selectableGroup groups the RadioButton children
    // so accessibility services treat them as one single-choice set.
    Row(
        modifier = modifier.selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(-borderWidth),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The wrapper exposes the Row's scope so each button can call weight. With no keys,
        // remember keeps the first wrapper for as long as this row stays in the composition.
        val scopeImpl = remember { LooksSingleChoiceSegmentedButtonRowScopeWrapper(this) }
        content.invoke(scopeImpl)
    }
}

@Composable
private fun SegmentedButtonContent(
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    contentPadding: PaddingValues,
) {
    // Centering matters once a label wraps onto several lines inside its equal-width button.
    val textStyle = LooksTheme.typography.button.copy(textAlign = TextAlign.Center)
    Box(
        modifier = Modifier.padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(IconSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When icon emits nothing, for example `icon = {}`, the Row has a single child and
            // spacedBy adds no IconSpacing gap before the label.
            icon()
            // Only the label gets the centered button text style
            ProvideTextStyle(textStyle) {
                label()
            }
        }
    }
}

/**
 * A Button representing an item within a [LooksSingleChoiceSegmentedButtonRow].
 *
 * This composable should usually be used inside a scope of [LooksSingleChoiceSegmentedButtonRow]
 * content function, that ensures proper sizing, spacing and overlapping of the buttons.
 *
 * @param selected Whether this item is selected or not
 * @param onClick Callback to be executed when the button is clicked. This is never called in case of [enabled] is set to false
 * @param shape Defines the shape of this button's container and border
 * @param modifier The [Modifier] to be applied to this button
 * @param enabled Whether the button is enabled. When disabled, this button will not be clickable and
 * the disabled colors resolved from [colors] are used for its content, container and border
 * @param colors [LooksSegmentedButtonColors] that will be used to resolve the background, content, and border
 * color for this button in different states. See [LooksSegmentedButtonDefaults.colors]
 * @param border the border to draw around the container of this button
 * @param contentPadding the spacing values to apply internally between the container and the content
 * @param interactionSource The [MutableInteractionSource] representing the stream of interactions
 * for this button. You can create and pass in your own `remember`ed instance to observe
 * [Interaction]s and customize the appearance / behavior of this button in different states.
 * @param icon The icon Composable to be displayed on the button
 * @param label The label Composable describing what this button is for
 */
@ExperimentalMaterialApi
@Composable
internal fun LooksSingleChoiceSegmentedButtonRowScope.LooksSegmentedButton(
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: LooksSegmentedButtonColors = LooksSegmentedButtonDefaults.colors(),
    border: BorderStroke = LooksSegmentedButtonDefaults.borderStroke(
        colors.borderColor(
            enabled,
            selected
        )
    ),
    contentPadding: PaddingValues = LooksSegmentedButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource? = null,
    icon: @Composable () -> Unit = { LooksTickIcon() },
    label: @Composable () -> Unit,
) {
    // The fallback source is remembered so that press and ripple state survive recomposition. A
    // caller-supplied source is used as given.
    val interactionSourceWithDefault = interactionSource ?: remember { MutableInteractionSource() }
    val containerColor = colors.containerColor(enabled, selected)
    val contentColor = colors.contentColor(enabled, selected)
    // This Surface overload is selectable and runs onClick only while enabled. Every button uses
    // weight 1, so n buttons split the row width equally, for example three buttons get a third
    // each. Setting the RadioButton role matches the selectableGroup on the row.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .weight(1F)
            .semantics { role = Role.RadioButton },
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = border,
        interactionSource = interactionSourceWithDefault,
    ) {
        // Material Text and Icon apply LocalContentAlpha on top of the content colour. Passing the
        // colour's own alpha keeps a translucent disabled colour from colors at the value it
        // already has, instead of an alpha from elsewhere.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            SegmentedButtonContent(
                icon = icon,
                label = label,
                contentPadding = contentPadding,
            )
        }
    }
}

@LightDarkPreview
@Composable
private fun LooksSegmentedButtonRowPreview() {
    val options = listOf("Day", "Month", "Year")
    // The selected index starts at 0, and onClick moves it, so exactly one option is selected at a
    // time.
    val selectedIndex = remember { mutableIntStateOf(0) }

    LooksTheme {
        // Shapes depend on index and count, so each button's position in the row decides its
        // outline.
        LooksSingleChoiceSegmentedButtonRow {
            options.forEachIndexed { index, label ->
                LooksSegmentedButton(
                    shape = looksSingleChoiceSegmentedButtonRowSpacedShape(
                        index = index,
                        count = options.count()
                    ),
                    onClick = { selectedIndex.value = index },
                    selected = index == selectedIndex.value,
                    label = { Text(text = label) }
                )
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun LooksSegmentedButtonRowWithoutIconPreview() {
    val options = listOf("Day", "Month", "Year")
    val selectedIndex = remember { mutableIntStateOf(0) }

    LooksTheme {
        LooksSingleChoiceSegmentedButtonRow {
            options.forEachIndexed { index, label ->
                LooksSegmentedButton(
                    shape = looksSingleChoiceSegmentedButtonRowEndShape(
                        index = index,
                        count = options.count()
                    ),
                    onClick = { selectedIndex.value = index },
                    selected = index == selectedIndex.value,
                    icon = {},
                    label = { Text(text = label) }
                )
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun LooksSegmentedButtonRowDisabledPreview() {
    val options = listOf("Day", "Month", "Year")
    // With enabled false, onClick never runs, so the first option stays selected in this preview.
    val selectedIndex = remember { mutableIntStateOf(0) }

    LooksTheme {
        LooksSingleChoiceSegmentedButtonRow {
            options.forEachIndexed { index, label ->
                LooksSegmentedButton(
                    shape = looksSingleChoiceSegmentedButtonRowEndShape(
                        index = index,
                        count = options.count()
                    ),
                    onClick = { selectedIndex.value = index },
                    selected = index == selectedIndex.value,
                    enabled = false,
                    label = { Text(text = label) }
                )
            }
        }
    }
}

private const val DisabledLabelTextOpacity = 0.38f
private const val DisabledOutlineOpacity = 0.12f

/**
 * This is the gap between icon and label, applied only when both are present.
 */
private val IconSpacing = 8.dp
