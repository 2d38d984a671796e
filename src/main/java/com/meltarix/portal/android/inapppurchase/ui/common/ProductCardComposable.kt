/*
 * Renders one purchasable product as a Material card: an optional corner badge, an animation shown
 * only in portrait, a header with name, subtitle and a crown or remote SVG icon, a highlight list
 * or plain text, and a footer with legal text and purchase buttons. ProductCardComposable reads
 * everything from a UiProductCard and reports taps back through the onContractDownloadClicked and
 * onPurchaseClicked callbacks. The isPlaceHolder flag is passed down to most child composables, so
 * while data is loading each part draws an Accompanist shimmer instead of its content. Small
 * private predicates decide whether the animation, the footer and each purchase button are shown.
 * The preview functions at the end render the card for each brand with different sample data.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Draws the badge as a pill in the card's top-start corner, with only the bottom-end corner
 * rounded. Clip and placeholder use the same shape, so the shimmer follows the visible outline.
 * The placeholder modifier comes before background and padding in the chain, so while loading it
 * covers the whole padded pill.
 */
@Composable
private fun Badge(isPlaceHolder: Boolean, text: String) {
    val color = LooksTheme.colors.success
    val onPrimary = LooksTheme.colors.onPrimary
    val shape = RoundedCornerShape(bottomEnd = 15.dp)

    Box(contentAlignment = Alignment.TopStart) {
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .clip(shape)
                .placeholder(
                    visible = isPlaceHolder,
                    color = color,
                    shape = shape,
                    highlight = PlaceholderHighlight.shimmer()
                )
                .background(color = color)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("badgeText"),
            color = onPrimary,
            fontSize = 10.sp
        )
    }
}

/**
 * Draws a 40dp circle holding a 24dp crown tinted with the surface color, and draws nothing for
 * CrownType.NONE. SILVER uses the tertiary text color and GOLD uses the warning color.
 */
@Composable
private fun ShowCrownIconFromLocalResources(type: CrownType, isPlaceHolder: Boolean) {
    if (type != CrownType.NONE) {
        // NONE has already been filtered out above, so only CrownType values other than SILVER and
        // GOLD reach the throwing else branch.
        val color = when (type) {
            CrownType.SILVER -> LooksTheme.colors.textColorTertiary
            CrownType.GOLD -> LooksTheme.colors.warning
            else -> throw IllegalStateException("Only TOP and PRO product types should reach this code")
        }
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(color = color)
                .placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                )
                .testTag("crown"),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_upsell_crown),
                contentDescription = type.name,
                modifier = Modifier.size(24.dp),
                tint = LooksTheme.colors.surface
            )
        }
    }
}

/**
 * Both conditions must hold: in landscape, or when animationImage is an empty string, the card
 * leaves out the animation and the spacer after it.
 */
@Composable
private fun canProductCardShowImage(uiProductCard: UiProductCard) =
    (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) && uiProductCard.animationImage.isNotEmpty()

/**
 * Returns the crown drawable only when rendering inside an IDE preview (LocalInspectionMode), so
 * the remote icon has something to show there. At runtime it returns null and AsyncImage gets no
 * placeholder.
 */
@Composable
private fun previewIconPlaceholder(): Painter? {
    return if (LocalInspectionMode.current) painterResource(R.drawable.ic_upsell_crown) else null
}

/**
 * The request always uses SvgDecoder, so content loaded from the header icon URL is decoded as
 * SVG.
 */
@Composable
private fun svgRequestModel(url: String): ImageRequest {
    return ImageRequest.Builder(LocalContext.current)
        .data(url)
        .decoderFactory(SvgDecoder.Factory())
        .build()
}

/**
 * The Badge and the Column are both content of the Card, so the badge is drawn over the top of the
 * column. This is why the column's top padding grows when a badge exists. The footer is added only
 * when at least one offer can be bought or a contract URL is present.
 */
@Composable
fun ProductCardComposable(
    uiProductCard: UiProductCard,
    isPlaceHolder: Boolean,
    shouldAnimate: Boolean,
    brandName: String,
    onContractDownloadClicked: (url: String) -> Unit,
    onPurchaseClicked: (OnPurchaseClickedData) -> Unit,
    modifier: Modifier = Modifier,
    purchaseButtonModifier: (offer: UiOffer) -> Modifier = { Modifier },
    elevation: Dp = 0.dp
) {

    val cardShape = RoundedCornerShape(size = 12.dp)

    Card(
        modifier = modifier,
        shape = cardShape,
        elevation = elevation
    ) {
        uiProductCard.badge?.let { text -> Badge(isPlaceHolder, text) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = uiProductCard.badge.let { if (null == uiProductCard.badge) 16.dp else 32.dp },
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            if (canProductCardShowImage(uiProductCard)) {
                LottieView(
                    isPlaceHolder,
                    uiProductCard.animationImage,
                    shouldAnimate
                )
                Spacer(Modifier.height(16.dp))
            }

            ProductHeader(isPlaceHolder, uiProductCard)
            Spacer(modifier = Modifier.height(16.dp))
            ContentText(uiProductCard.contentText, isPlaceHolder)
            // The weighted spacer takes any height left over in the column, so when the card is
            // taller than its content the footer sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Only the first offer's pricing is used, and it is null when offerList is empty. The
            // returned contractUrl may be null, and the checks below depend on that.
            val (legalText, contractUrl) = fetchLegalInfo(
                uiProductCard.legalFootNote,
                uiProductCard.offerList.firstOrNull()?.pricing,
                brandName
            )

            // Example: two offers with no pricing and a blank contract URL give false, so neither
            // the divider, the legal text nor any button is shown.
            if (canShowPurchaseButtonOrContractDownload(
                    uiProductCard.offerList,
                    contractUrl
                )
            ) {
                Divider(modifier = Modifier.padding(vertical = 8.dp))
                LegalText(
                    legalText,
                    isPlaceHolder,
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    // Taps are ignored only when the URL is null. A blank but non-null URL is
                    // still passed to the caller.
                    if (contractUrl != null) {
                        onContractDownloadClicked(contractUrl)
                    }
                }
                // One button is added per buyable offer, in list order. Offers missing pricing or
                // a button are skipped without a trace, and purchaseButtonModifier lets the caller
                // attach a different modifier to each offer.
                for (offer in uiProductCard.offerList) {
                    if (isPurchaseAllowed(offer)) {
                        PurchaseButton(
                            offer,
                            isPlaceHolder,
                            onPurchaseClicked,
                            purchaseButtonModifier(offer)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The SimpleText branch ignores isPlaceHolder, so plain text never shimmers, while each highlight
 * row gets its own placeholder.
 */
@Composable
private fun ContentText(text: ContentText, isPlaceHolder: Boolean) {
    when (text) {
        is ContentText.Highlights -> {
            Column(
                modifier = Modifier.testTag("productHighlights"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for (highlight in text.highlights) {
                    ProductHighlight(
                        isPlaceHolder,
                        highlight
                    )
                }
            }
        }
        is ContentText.SimpleText -> {
            Text(
                text = text.infoText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("productInfoText"),
                style = LooksTheme.typography.body1
            )
        }
    }
}

/**
 * Loads the composition from a URL or from assets and shows it in a full-width box 100dp tall. One
 * LottieAnimatable drives the frame, so the auto-play effect and the tap effect below control the
 * same animation. A tap sets reanimateOnClick, which restarts the second effect.
 */
@Composable
fun LottieView(
    isPlaceHolder: Boolean,
    imageUri: String,
    shouldAnimate: Boolean
) {

    var reanimateOnClick by remember { mutableStateOf(false) }
    val composition by rememberLottieComposition(spec = getLottieCompositionSpec(imageUri))
    val progress = rememberLottieAnimatable()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            )
            .clickable { reanimateOnClick = true }
            .testTag("lottieView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            progress = progress.progress,
        )
    }

    // This effect restarts when the composition finishes loading and whenever shouldAnimate or
    // isPlaceHolder changes. It plays the animation once, only for real content with animation
    // allowed. Otherwise the view stays on the animatable's initial progress.
    LaunchedEffect(composition, shouldAnimate, isPlaceHolder) {
        if (!isPlaceHolder && shouldAnimate) {
            if (!progress.isPlaying) {
                progress.animate(composition)
            }
        }
    }

    // Replays the animation once after a tap, unless it is still running
    LaunchedEffect(reanimateOnClick) {
        if (reanimateOnClick) {
            if (!progress.isPlaying) {
                progress.animate(composition)
                // animate suspends until the run ends, so the flag is cleared only after playback.
                // Flipping the key relaunches the effect, which then sees false and does nothing
                // until the next tap.
                reanimateOnClick = false
            }
        }
    }
}

/**
 * Puts the name and subtitle on the left, and SpaceBetween pushes the header icon to the right
 * edge.
 */
@Composable
private fun ProductHeader(isPlaceHolder: Boolean, uiProductCard: UiProductCard) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = uiProductCard.name,
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
                style = LooksTheme.typography.h4
            )
            Spacer(Modifier.height(1.dp))
            Text(
                text = uiProductCard.subtitle,
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                style = LooksTheme.typography.subtitle1
            )
        }
        // A LocalResource with CrownType.NONE draws no icon, so only the text column remains in
        // the row.
        when (val type = uiProductCard.headerIcon) {
            is HeaderIcon.LocalResource -> ShowCrownIconFromLocalResources(
                type = type.crownType,
                isPlaceHolder
            )
            is HeaderIcon.RemoteResource -> ShowIconFromFacadeURL(type.url)
        }
    }
}

/**
 * A CHECKMARK highlight gets a check-circle icon in the success color. A DASH highlight gets an
 * outlined remove icon in the secondary text color. The highlight text also serves as the icon's
 * content description.
 */
@Composable
private fun ProductHighlight(
    isPlaceHolder: Boolean, highlight: Highlight
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer(),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both are read-only and assigned later, so every branch of the when must assign icon
        // before it is used, as Kotlin's definite-assignment rule requires.
        val icon: ImageVector
        val color: Color
        when (highlight.highlightType) {
            HighlightType.DASH -> {
                icon = Icons.Rounded.RemoveCircleOutline
            }
            HighlightType.CHECKMARK -> {
                icon = Icons.Rounded.CheckCircle
            }
        }
        color = if (highlight.highlightType == HighlightType.CHECKMARK) {
            LooksTheme.colors.success
        } else {
            LooksTheme.colors.textColorSecondary
        }

        Icon(
            imageVector = icon,
            contentDescription = highlight.text,
            modifier = Modifier.size(24.dp),
            tint = color
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = highlight.text,
            modifier = Modifier.fillMaxWidth(),
            style = LooksTheme.typography.body1
        )
    }
}

/**
 * Only the height is fixed at 44dp, and the width follows the loaded image. The URL itself serves
 * as the content description.
 */
@Composable
private fun ShowIconFromFacadeURL(url: String) {
    AsyncImage(
        model = svgRequestModel(url),
        contentDescription = url,
        modifier = Modifier.height(44.dp),
        placeholder = previewIconPlaceholder(),
    )
}

private fun canShowPurchaseButtonOrContractDownload(
    offerList: List<UiOffer>,
    contractUrl: String?
) =
    offerList.any { isPurchaseAllowed(it) } || hasContractDownloadUrl(contractUrl)

private fun hasContractDownloadUrl(contractUrl: String?): Boolean {
    // A null, empty or whitespace-only URL all count as having no contract to download.
    return !contractUrl.isNullOrBlank()
}

/**
 * An offer is buyable only when it has both pricing and a button. Either one being null hides its
 * PurchaseButton.
 */
private fun isPurchaseAllowed(offer: UiOffer) =
    offer.pricing != null && offer.button != null

// Remote animations are loaded by URL, anything else is read from the assets
@Composable
private fun getLottieCompositionSpec(imageUri: String): LottieCompositionSpec {
    return when {
        imageUri.startsWith("http") -> LottieCompositionSpec.Url(imageUri)
        else -> LottieCompositionSpec.Asset(imageUri)
    }
}

@Composable
@LightDarkPreview
private fun PreviewProductCard(brand: LooksBrand) {
    // Default sample data for the given brand, shown with animation enabled and placeholders off.
    val productData = PreviewCardContent.generatePreviewProductData(brand)
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}

@Composable
@LightDarkPreview
private fun PreviewProductCardForIAPFacade(brand: LooksBrand) {
    // The remote header icon has an empty URL, so in the preview the crown from
    // previewIconPlaceholder is what stands in for it.
    val productData = PreviewCardContent.generatePreviewProductData(brand, headerIcon = HeaderIcon.RemoteResource(""))
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}

@Composable
@LightDarkPreview
private fun PreviewProductCardWithTestPeriod(brand: LooksBrand) {
    // Same card with sample pricing that carries a 7-day trial period.
    val productData = PreviewCardContent.generatePreviewProductData(brand, pricingTrialPeriodDays = 7)
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}

@Composable
@LightDarkPreview
private fun PreviewProductCardWithSimpleContentText(brand: LooksBrand) {
    // Uses SimpleText instead of highlights, so this preview shows the plain-text branch of
    // ContentText.
    val productData = PreviewCardContent.generatePreviewProductData(
        brand,
        pricingTrialPeriodDays = 7,
        contentText = ContentText.SimpleText("Lorem ipsum dolor sit amet, consetetur sadips cing elitr, sed diam nonumy eirmod tempor in vidunt ut labore et dolore magna aliquyam erat.adf gsg")
    )
    LooksTheme(brand = brand) {
        ProductCardComposable(
            uiProductCard = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}
