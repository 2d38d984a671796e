/*
 * Draws a small rounded badge around caller-supplied content, usually a short number.
 * LooksMailBadge turns a LooksBadgeType into colors through LooksBadgeDefaults and passes them to
 * LooksBaseBadge, which wraps the content in a padded Surface. It also sets the content color and
 * text style as composition locals, so plain Text inside picks them up. A preview parameter
 * provider and a preview show sample badge texts.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * Mail badge component.
 *
 * @param type defines the visual appearance of the badge
 * @param content the only text which should be used in a mail badge in 12 sp
 */
@Suppress("UnusedPrivateMember")
@Composable
fun LooksMailBadge(
    type: LooksBadgeType,
    modifier: Modifier = Modifier,
    @PreviewParameter(BadgeContentParamProvider::class)
    content: @Composable () -> Unit = { }
) {
    // Only the colors vary by type; shape and text style keep LooksBaseBadge's defaults of
    // CircleShape and buttonSmall.
    LooksBaseBadge(modifier, colors = LooksBadgeDefaults.looksBadgeColors(type), content = content)
}

/*
 * Internal implementation of the badge with parameters used for the base preview.
 */
@Composable
internal fun LooksBaseBadge(
    modifier: Modifier = Modifier,
    colors: LooksBadgeColors = LooksBadgeDefaults.looksBadgeColors(LooksBadgeType.MAIL_NEW),
    shape: Shape = CircleShape,
    style: TextStyle = LooksTheme.typography.buttonSmall,
    content: @Composable () -> Unit = { }
) {
    // If the colors give no content color (null), one is derived from the background with
    // contentColorFor, so the text still contrasts with its fill.
    val contentColor = colors.contentColor ?: contentColorFor(colors.backgroundColor)
    Surface(
        modifier = modifier.wrapContentSize(),
        shape = shape,
        color = colors.backgroundColor,
        contentColor = contentColor,
    ) {
        Box(
            modifier = Modifier
                .layoutId("badge text")
                .padding(vertical = 2.dp, horizontal = 6.dp)
        ) {
            // The same fallback is used again here, so the composition-local color matches the
            // Surface's content color.
            ProvideContentColorTextStyle(
                contentColor = colors.contentColor ?: contentColorFor(colors.backgroundColor),
                textStyle = style,
                content = content
            )
        }
    }
}

@Composable
internal fun ProvideContentColorTextStyle(
    contentColor: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    // Merging keeps the inherited text style for any field the badge style leaves unset, rather
    // than replacing the whole style.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
        content = content
    )
}

private class BadgeContentParamProvider : PreviewParameterProvider<@Composable () -> Unit> {
    override val values: Sequence<@Composable () -> Unit> =
        sequenceOf({ Text(text = "1") }, { Text(text = "100+") },)
    /**
     * Derived from values, so it is 2 here and stays correct when samples are added.
     */
    override val count: Int = this.values.count()
}

@Composable
@Preview
private fun LooksBaseBadgePreview() {
    LooksTheme {
        // Uses all the defaults: MAIL_NEW colors and a circle shape.
        LooksBaseBadge {
            Text(text = "12")
        }
    }
}
