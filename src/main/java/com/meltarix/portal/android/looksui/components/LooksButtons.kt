package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideTextStyle

/**
 * The primary (filled) button of Looks, in the brand colour.
 */
@Composable
fun LooksButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LooksTheme.colors.primary,
        contentColor = LooksTheme.colors.onPrimary,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        ProvideTextStyle(LooksTheme.typography.button) { content() }
    }
}

/**
 * The text button of Looks (dialog actions, secondary actions).
 */
@Composable
fun LooksTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = LooksTheme.colors.primaryVariant),
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        ProvideTextStyle(LooksTheme.typography.button) { content() }
    }
}

/**
 * The icon button of Looks (top bar navigation and actions); the icon takes the text colour.
 */
@Composable
fun LooksIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        CompositionLocalProvider(LocalContentColor provides LooksTheme.colors.textColorPrimary, content = content)
    }
}

/**
 * The switch of Looks; with [onCheckedChange] null it only shows the state (the row toggles).
 */
@Composable
fun LooksSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = LooksTheme.colors.primaryVariant,
            checkedTrackColor = LooksTheme.colors.primaryVariant,
            uncheckedThumbColor = LooksTheme.colors.surface,
            uncheckedTrackColor = LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.medium),
        ),
    )
}
