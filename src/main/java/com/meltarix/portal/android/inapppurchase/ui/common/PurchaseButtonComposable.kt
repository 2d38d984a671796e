/*
 * Draws an offer's purchase button in one of two layouts, chosen by the button type, and reports a
 * tap by handing the offer's product, variant, offer, pricing period and promo ids to the caller's
 * callback. PurchaseButton picks the layout. Both layouts draw nothing when the offer has no
 * pricing. Both take their label from getButtonText, which chooses between a trial label, the
 * configured text and a default string resource. The simple layout also shows a shimmer
 * placeholder while loading and a trial-conditions caption when a trial exists.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton

@Composable
fun PurchaseButton(
    offer: UiOffer,
    isLoading: Boolean,
    onPurchaseClicked: (onPurchaseClickedData: OnPurchaseClickedData) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null button draws nothing. Only the simple layout receives isLoading, so the headline
    // layout has no loading state.
    when (offer.button) {
        is UiButton.SimpleButton -> PurchaseSimpleButton(isLoading, offer, onPurchaseClicked, modifier)
        is UiButton.HeadlineButton -> PurchaseHeadlineButton(offer, onPurchaseClicked, modifier)
        null -> {}
    }
}

@Composable
private fun PurchaseHeadlineButton(
    offer: UiOffer,
    onPurchaseClicked: (onPurchaseClickedData: OnPurchaseClickedData) -> Unit,
    modifier: Modifier = Modifier
) {
    // This cast holds only because PurchaseButton calls this function for HeadlineButton alone;
    // any other button type would throw ClassCastException here.
    val button = offer.button as UiButton.HeadlineButton
    offer.pricing?.let { pricing ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width the button leaves over, so a long
            // headline or description is cut to one ellipsized line instead of pushing the button
            // aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = button.headline,
                    color = LooksTheme.colors.textColorPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LooksTheme.typography.body1
                )
                button.description?.let { description ->
                    Text(
                        text = description,
                        color = LooksTheme.colors.textColorSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LooksTheme.typography.body1
                    )
                }
            }
            // There is no loading check here, so every tap on the headline button calls
            // onPurchaseClicked.
            LooksButton(
                onClick = {
                    onPurchaseClicked(
                        OnPurchaseClickedData(
                            offer.productId, offer.uiVariant, offer.offerId,
                            offer.pricing.pricingPeriod,
                            offer.promoId
                        )
                    )
                }
            ) {
                Text(
                    text = getButtonText(pricing, button.text)
                )
            }
        }
    }
}

@Composable
private fun getButtonText(pricing: Pricing, text: String): String {
    val buttonText = when {
        // A trial wins over any configured text. With trialPeriodDays = 7, the label is the
        // iap_free_trial_button plural with 7 as both the quantity and the format argument, and
        // button.text is ignored.
        pricing.trialPeriodDays > 0 -> {
            LocalContext.current.resources.getQuantityString(
                R.plurals.iap_free_trial_button,
                pricing.trialPeriodDays,
                pricing.trialPeriodDays
            )
        }
        // Only the literal tokens [PR] and [PE] are replaced. For example, "Buy for [PR] per [PE]"
        // with price "4.99" becomes "Buy for 4.99 per " followed by the period string.
        text.isNotEmpty() -> {
            // Fill in the price and period placeholders of the configured text
            text
                .replace("[PR]", pricing.price)
                .replace("[PE]", convertPricingPeriodToString(pricing))
        }
        else -> {
            // An empty configured text with no trial falls back to this resource, formatted with
            // the price and the period string.
            stringResource(
                R.string.iap_no_trial_price,
                pricing.price,
                convertPricingPeriodToString(pricing)
            )
        }
    }
    return buttonText
}

@Composable
private fun PurchaseSimpleButton(
    isLoading: Boolean,
    offer: UiOffer,
    onPurchaseClicked: (onPurchaseClickedData: OnPurchaseClickedData) -> Unit,
    modifier: Modifier = Modifier
) {
    offer.pricing?.let { pricing ->
        val hasFreeTrial = remember { mutableStateOf(pricing.trialPeriodDays > 0) }
        // The shimmer placeholder covers the button only while isLoading is true. The extra 12 dp
        // of top padding is added only when there is a trial.
        val modifierAdjusted = modifier
            .placeholder(
                visible = isLoading,
                color = LooksTheme.colors.primaryVariant,
                highlight = PlaceholderHighlight.shimmer()
            )
            .then(
                if (hasFreeTrial.value) Modifier.padding(top = 12.dp) else Modifier
            )
            .testTag("purchaseButton_${offer.productId}")
        // Taps made during loading are dropped by the isLoading check inside onClick, so the
        // callback fires only once loading has finished.
        LooksButton(
            modifier = modifierAdjusted,
            onClick = {
                if (!isLoading) {
                    onPurchaseClicked(
                        OnPurchaseClickedData(
                            offer.productId, offer.uiVariant, offer.offerId,
                            offer.pricing.pricingPeriod,
                            offer.promoId
                        )
                    )
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Like the headline cast, this relies on PurchaseButton routing only SimpleButton
                // offers here.
                val button = offer.button as UiButton.SimpleButton
                Text(
                    text = getButtonText(offer.pricing, button.text)
                )
                // The caption uses the same price and period arguments as the no-trial fallback,
                // but formats them through the trial-conditions resource, shown under the trial
                // label.
                if (hasFreeTrial.value) {
                    Text(
                        text = stringResource(
                            R.string.iap_free_trial_conditions,
                            pricing.price,
                            convertPricingPeriodToString(pricing)
                        ),
                        style = LooksTheme.typography.caption
                    )
                }
            }
        }
    }
}
