/*
 * Renders a settings-style row in Compose where the whole surface toggles a boolean, with optional
 * leading content, a required headline, optional supporting text and a trailing switch.
 * AmxSwitchRow passes each slot through one of the two private style overloads, which set content
 * color and alpha and, for text slots, a theme text style. It then lays the slots out in a Row
 * inside a Surface. Taps go to the Surface's toggleable modifier, which calls onCheckedChange with
 * the new value, while the switch only shows checked. A preview renders four variants that share
 * one enabled state.
 */
package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.looksui.components.LooksSwitch

/**
 * Sets the horizontal gap between the leading slot and the text column.
 */
private val LeadingContentEndPadding = 16.dp
private val TrailingContentStartPadding = 16.dp

/**
 * The caller owns the checked state and the row never flips it itself, so onCheckedChange must
 * update the value passed back as checked or the switch will not move. The enabled flag drives
 * both the toggleable modifier and the alpha of every slot. When it is false every slot uses
 * ContentAlpha.disabled. When it is true every slot uses high, except supporting content, which
 * uses medium.
 */
@Composable
fun AmxSwitchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    shape: Shape = LooksTheme.shapes.small,
    enabled: Boolean = true,
    backgroundColor: Color = LooksTheme.colors.surface,
    contentColor: Color = looksContentColorFor(backgroundColor),
    contentPadding: PaddingValues = PaddingValues(16.dp),
) {
    // Apply alpha to the decor content start
    val decoratedLeadingContent: @Composable (() -> Unit)? = leadingContent?.let { leading ->
        {
            // The padding sits outside the styled content, so the 16.dp gap stays in place
            // whatever the leading content draws.
            Box(
                modifier = Modifier.padding(end = LeadingContentEndPadding),
            ) {
                // Here leading is non-null, so style returns a lambda and the safe call always
                // invokes it. With no textStyle argument this resolves to the overload that forces
                // no text style on icons.
                style(
                    contentColor = contentColor,
                    contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled,
                    content = leading,
                )?.invoke()
            }
        }
    }

    // The headline is required, so this slot is always present. It uses subtitle1 through the text
    // overload, which also trims line-height space.
    val decoratedHeadlineContent: @Composable () -> Unit = {
        style(
            textStyle = LooksTheme.typography.subtitle1,
            contentColor = contentColor,
            contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled,
            content = headlineContent,
        )?.invoke()
    }

    // Supporting text is dimmer than the headline, with body2 type and medium alpha when enabled.
    val decoratedSupportingContent: @Composable (() -> Unit)? = supportingContent?.let { supporting ->
        {
            style(
                textStyle = LooksTheme.typography.body2,
                contentColor = contentColor,
                contentAlpha = if (enabled) ContentAlpha.medium else ContentAlpha.disabled,
                content = supporting,
            )?.invoke()
        }
    }

    // Provide data and do layout for the trailing content (end)
    val decoratedTrailingContent: @Composable () -> Unit = {
        style(
            contentColor = contentColor,
            contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled,
        ) {
            Box(
                modifier = Modifier.padding(start = TrailingContentStartPadding),
            ) {
                // Passing null as onCheckedChange makes the switch display-only and not separately
                // clickable. A tap anywhere on the row, including over the switch, goes to the
                // Surface's toggleable modifier. This gives the row one click target.
                LooksSwitch(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = enabled,
                )
            }
        }?.invoke()
    }

    // Semantics merging comes first, so the headline, supporting text and switch state are
    // announced as one element with the Switch role. The caller's modifier follows, then
    // fillMaxWidth, clip and toggleable. Clipping before toggleable keeps the press ripple inside
    // the shape.
    Surface(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .then(
                modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .toggleable(
                        value = checked,
                        enabled = enabled,
                        role = Role.Switch,
                        onValueChange = onCheckedChange
                    )
            ),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        content = {
            Row(
                modifier = Modifier.padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                decoratedLeadingContent?.invoke()

                // Weight 1f gives the text column all the width left after the leading and
                // trailing slots, which pushes the switch to the row's end edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    decoratedHeadlineContent()
                    decoratedSupportingContent?.invoke()
                }

                decoratedTrailingContent()
            }
        },
    )
}

@Preview
@Composable
fun AmxSwitchRowPreview() {
    // All four rows share this one state, so clicking any row flips enabled for every row, while
    // each row's checked value is a fixed literal.
    var isEnabled by remember { mutableStateOf(true) }

    LooksTheme(brand = preview_brand) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AmxSwitchRow(
                checked = true,
                onCheckedChange = { isEnabled = !isEnabled },
                headlineContent = {
                    Text("Preview")
                },
                enabled = isEnabled,
            )
            AmxSwitchRow(
                checked = true,
                onCheckedChange = { isEnabled = !isEnabled },
                headlineContent = {
                    Text("Preview with leading content")
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "Icon"
                    )
                },
                enabled = isEnabled,
            )
            AmxSwitchRow(
                checked = true,
                onCheckedChange = { isEnabled = !isEnabled },
                headlineContent = {
                    Text("Preview with leading and supporting content")
                },
                supportingContent = {
                    Text("And supporting content")
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = "Icon"
                    )
                },
                enabled = isEnabled,
            )
            // This row uses the inverted flag, so it is enabled exactly when the other three are
            // disabled, which shows both looks at once.
            AmxSwitchRow(
                checked = false,
                onCheckedChange = { isEnabled = !isEnabled },
                headlineContent = {
                    Text("Preview")
                },
                supportingContent = {
                    Text("And supporting content")
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = "Icon"
                    )
                },
                enabled = !isEnabled,
            )
        }
    }
}

// Wraps text content with the given style, content color and alpha; null content stays null
private fun style(
    textStyle: TextStyle,
    contentColor: Color,
    contentAlpha: Float,
    content: @Composable (() -> Unit)?,
): (@Composable () -> Unit)? {
    // Returning null rather than an empty lambda keeps an optional slot absent, since callers only
    // invoke it through a safe call.
    if (content == null) return null

    // Proportional alignment with Trim.Both removes the extra line-height space above the first
    // line and below the last, so text lines up tightly with the icon and the switch.
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Proportional,
        trim = LineHeightStyle.Trim.Both
    )

    return {
        CompositionLocalProvider(
            LocalContentAlpha provides contentAlpha,
            LocalContentColor provides contentColor
        ) {
            // ProvideTextStyle merges the given style into the current LocalTextStyle, so any
            // fields the theme style leaves unset are still inherited.
            ProvideTextStyle(textStyle.copy(lineHeightStyle = lineHeightStyle), content)
        }
    }
}

// Wraps content with the given content color and alpha; null content stays null
private fun style(
    contentColor: Color,
    contentAlpha: Float,
    content: @Composable (() -> Unit)?,
): (@Composable () -> Unit)? {
    if (content == null) return null

    return {
        CompositionLocalProvider(
            LocalContentAlpha provides contentAlpha,
            LocalContentColor provides contentColor
        ) {
            // No text style is provided here, so any text inside this content keeps the ambient
            // LocalTextStyle.
            content()
        }
    }
}
