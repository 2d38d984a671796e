/*
 * Draws a tappable promotional banner: a card with an icon panel on the left and a text column on
 * the right, set over a vertical gradient that fades from transparent into the given color. Any
 * tap on the card goes to the caller's OnBannerClickListener. When the font scale is above 1.5,
 * only the title is shown. A private preview wraps the banner in LooksTheme for a given brand and
 * logs taps.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.FontScalePreview
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import timber.log.Timber

/**
 * backgroundColor is an ARGB Int that is turned into a Color with Color(Int). It tints only the
 * gradient behind the card, not the card itself.
 */
@Composable
fun AdBanner(
    iconResId: Int,
    title: String,
    detail: String,
    clickableFooter: String,
    backgroundColor: Int,
    clickCallback: OnBannerClickListener
) {
    // Stops are fractions of the outer box's height. The color goes from transparent at the top to
    // 45% alpha at 8%, reaches 65% at 30%, and is fully opaque from 75% down to the bottom.
    val colorStops = arrayOf(
        0f to Color.Transparent,
        0.08f to Color(backgroundColor).copy(alpha = 0.45f),
        0.30f to Color(backgroundColor).copy(alpha = 0.65f),
        0.75f to Color(backgroundColor)
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(brush = Brush.verticalGradient(colorStops = *colorStops))
    ) {
        // Padding comes before clickable, so the 6dp and 12dp margin around the card does not
        // respond to taps. Only the card's own area does.
        Card(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 12.dp)
                .clickable { clickCallback.onBannerClicked() },
            shape = RoundedCornerShape(6.dp),
            contentColor = LooksTheme.colors.textColorPrimary,
            elevation = 4.dp
        ) {
            // IntrinsicSize.Max sets the row's height to its tallest child. This lets the icon
            // panel's fillMaxHeight stretch its background to the height of the text column.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 1f here and 2f on the column split the row's width into one third
                // for the icon and two thirds for the text.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(LooksTheme.colors.primaryVariant),
                    contentAlignment = Alignment.Center
                ) {
                    // ContentScale.None draws the drawable at its own size, centered, without
                    // scaling it to fill the panel.
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = stringResource(R.string.iap_banner_icon_content_desc),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.None
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(start = 12.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = LooksTheme.typography.h7
                    )

                    // fontScale is the system text-size multiplier. For example, 1.3 shows all
                    // three texts, while 2.0 hides the detail and footer and leaves only the
                    // title.
                    val showDescriptionAndAction = LocalDensity.current.fontScale <= 1.5f
                    if (showDescriptionAndAction) {
                        Text(
                            text = detail,
                            color = LooksTheme.colors.textColorSecondary,
                            style = LooksTheme.typography.body2,
                            modifier = Modifier.padding(end = 13.dp)
                        )

                        // The footer is styled like a link but has no handler of its own. Tapping
                        // it goes through the card's clickable.
                        Text(
                            text = clickableFooter,
                            color = LooksTheme.colors.primaryVariant,
                            style = LooksTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

@FontScalePreview
@LightDarkPreview
@Composable
private fun PreviewAdBanner(
    brand: LooksBrand
) {
    LooksTheme(brand) {
        // The preview uses the brand's name as the title and an opaque white ARGB background, so
        // the gradient runs from transparent to white.
        AdBanner(
            R.drawable.ic_upsell_crown,
            brand.toString(),
            "Description",
            "Click here",
            Color.White.toArgb(),
            object : OnBannerClickListener {
                override fun onBannerClicked() {
                    Timber.d("Clicked here")
                }
            }
        )
    }
}
