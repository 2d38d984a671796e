/*
 * Shows a discount message as a one-line label on a rounded, success-colored badge, with a preview
 * of it under each brand theme.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
internal fun DiscountComposable(text: String, modifier: Modifier = Modifier) {
    // Clipping comes before background so the color fills only the rounded shape, and padding
    // comes after background so the spacing sits inside the colored area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(LooksTheme.colors.success)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // At most the first 40 characters are shown, on one line; the preview's 38-character
        // sentence fits whole.
        Text(
            text = text.take(40),
            color = LooksTheme.colors.background,
            maxLines = 1,
            style = LooksTheme.typography.subtitle1
        )
    }
}

@LightDarkPreview
@Composable
fun DiscountComposablePreview(brand: LooksBrand) {
    LooksTheme(brand) {
        DiscountComposable(text = "Spare 17 % mit einem Jahresabonnement.")
    }
}
