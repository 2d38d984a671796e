/*
 * Renders one account row: a circular avatar, then the display name and, when a full name exists,
 * the email beneath it. The avatar shows the image at avatarUri, or the uppercase first letter of
 * the display name when there is no URI. The caller's avatar slot is drawn over the circle's
 * top-left corner. The compact flag selects smaller sizes and type styles. In compact mode, when
 * isEueBrandLightMode() is true, both text colors come from getBackgroundColor().
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.LooksBrandProvider

@Composable
fun AccountDetailCore(
    accountFullName: String,
    accountEmail: String,
    isCompact: Boolean = false,
    avatar: @Composable BoxScope.() -> Unit = { },
    onAvatarClick: (() -> Unit)? = null,
    avatarUri: Uri? = null,
) {
    //fullname can be blank, then we show the mail instead
    val displayName = accountFullName.takeIf { it.isNotEmpty() } ?: accountEmail
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Destructures a two-element list. In the compact light-mode branch both entries are the
        // same content color for the primary background, so the name and the email share one
        // color.
        val (textColor, secondaryTextColor) = if (isCompact && isEueBrandLightMode()) {
            listOf(
                looksContentColorFor(backgroundColor = getBackgroundColor()),
                looksContentColorFor(backgroundColor = getBackgroundColor())
            )
        } else {
            listOf(LooksTheme.colors.onSurface, LooksTheme.colors.textColorSecondary)
        }

        // Compact mode uses a 30 dp avatar instead of 40 dp. The same size is reused for the image
        // so it fills the circle exactly.
        val size = if (isCompact) 30.dp else 40.dp
        val initialStyle = if (isCompact) LooksTheme.typography.overline else LooksTheme.typography.body2
        val fullNameStyle = if (isCompact) LooksTheme.typography.subtitle2 else LooksTheme.typography.body1
        val emailStyle = if (isCompact) LooksTheme.typography.caption else LooksTheme.typography.body2
        // Remembered so the same interaction source survives recomposition. It is only used when
        // the avatar is clickable.
        val interactionSource = remember { MutableInteractionSource() }
        Box(contentAlignment = Alignment.TopStart) {

            // The background is drawn with CircleShape before the clip. The clip then confines the
            // image and the click ripple to the circle.
            Box(
                modifier = Modifier
                    .size(size)
                    .background(
                        LooksTheme.colors.secondary.copy(alpha = 0.5f),
                        CircleShape
                    )
                    .clip(CircleShape)
                    .then(
                        if (onAvatarClick != null) {
                            // The clickable modifier is only added when a callback exists. Without
                            // onAvatarClick the circle has no ripple and no click handling.
                            Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = LocalIndication.current,
                                onClick = {
                                    onAvatarClick()
                                    Log.d("AccountDetailCore", "avatar clicked")
                                },
                            )
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Without a URI the initial is shown. For example, a display name of "anna" gives
                // "A". If both name and email are empty, firstOrNull yields null and the text is
                // empty.
                if (avatarUri == null) {
                    Text(
                        text = "${displayName.firstOrNull()?.toString()?.uppercase() ?: ""}",
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style =  initialStyle
                    )
                } else {
                    Log.d("avatarUri", avatarUri.toString())
                    // ContentScale.Crop fills the circle and trims whatever overflows, rather than
                    // letterboxing non-square images.
                    AsyncImage(
                        model = avatarUri,
                        contentDescription = "",
                        modifier = Modifier
                            .size(size)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }

            }
            // Called after the circle inside a TopStart box, so the slot's content is drawn on top
            // of the avatar, anchored to its top-left corner.
            avatar()
        }
        Column (
            modifier = Modifier.padding(horizontal = 26.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ){
            Text(
                text = displayName,
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fullNameStyle
            )
            // The email is only shown as a second line when a full name exists. Otherwise the
            // email is already the display name above it.
            if (accountFullName.isNotEmpty()) {
                Text(
                    text = accountEmail,
                    color = secondaryTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = emailStyle
                )
            }
        }
    }
}

/**
 * Returns primary when isEueBrandLightMode() is true and primaryVariant otherwise. From
 * AccountDetailCore it is only called inside the branch where that check is true.
 */
@Composable
fun getBackgroundColor(): Color {
    return if (isEueBrandLightMode()) {
        LooksTheme.colors.primary
    } else {
        LooksTheme.colors.primaryVariant
    }
}

/**
 * Rendered in light and dark mode for each brand that LooksBrandProvider supplies.
 */
@LightDarkPreview
@Composable
private fun AccountDetailCoreInAccountSettingsPreview(
    @PreviewParameter(LooksBrandProvider::class) brand: LooksBrand
) {
    LooksTheme(brand) {
    }
}

@LightDarkPreview
@Composable
private fun AccountDetailCoreInNavigationDrawerPreview(
    @PreviewParameter(LooksBrandProvider::class) brand: LooksBrand
) {
    LooksTheme(brand) {
    }
}
