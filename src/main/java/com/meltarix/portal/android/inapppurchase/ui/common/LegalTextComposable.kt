package com.meltarix.portal.android.inapppurchase.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.helper.LegalTextParser
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The legal text under a product and the URL of its contract document, if any.
 *
 * A remote footnote gets its [PR]/[PE] placeholders filled from [pricing], and its first
 * "[name](…pdf)" link becomes the contract URL ("[name]" stays in the text). A local footnote is the
 * contract URL the configuration gave; its text names the brand.
 */
@Composable
internal fun fetchLegalInfo(
    legalFootNote: LegalFootNote,
    pricing: Pricing?,
    brandName: String,
): Pair<String, String?> = when (legalFootNote) {
    is LegalFootNote.Remote -> {
        val parsed = LegalTextParser.updateWithPriceAndParse(
            legalFootNote.legalText,
            pricing?.price,
            pricing?.let { convertPricingPeriodToString(it) },
        )
        parsed.legalText.orEmpty() to parsed.legalUrl
    }
    is LegalFootNote.Local ->
        if (legalFootNote.contractUrl.isNullOrBlank()) {
            "" to null
        } else {
            stringResource(R.string.iap_legal_contract_link, brandName) to legalFootNote.contractUrl
        }
}

/**
 * Shows [text] with each "[name]" part as a link; a tap anywhere on it calls [onClick].
 */
@Composable
internal fun LegalText(
    text: String,
    isPlaceHolder: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (text.isBlank()) return
    val linkColor = LooksTheme.colors.primaryVariant
    val annotated = buildAnnotatedString {
        var index = 0
        LINK_PATTERN.findAll(text).forEach { match ->
            append(text.substring(index, match.range.first))
            withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
                append(match.groupValues[1])
            }
            index = match.range.last + 1
        }
        append(text.substring(index))
    }
    Text(
        text = annotated,
        modifier = modifier
            .placeholder(visible = isPlaceHolder, highlight = PlaceholderHighlight.shimmer())
            .clickable(enabled = !isPlaceHolder, onClick = onClick),
        color = LooksTheme.colors.textColorSecondary,
        style = LooksTheme.typography.caption,
    )
}

/**
 * The localized name of the period a subscription is paid for, such as "month".
 */
@Composable
internal fun convertPricingPeriodToString(pricing: Pricing): String = stringResource(
    when (pricing.pricingPeriod) {
        PricingPeriod.WEEK -> R.string.iap_pricing_period_week
        PricingPeriod.WEEKS_4 -> R.string.iap_pricing_period_weeks_4
        PricingPeriod.MONTH -> R.string.iap_pricing_period_month
        PricingPeriod.MONTH_3 -> R.string.iap_pricing_period_month_3
        PricingPeriod.MONTH_6 -> R.string.iap_pricing_period_month_6
        PricingPeriod.YEAR -> R.string.iap_pricing_period_year
    }
)

private val LINK_PATTERN = Regex("\\[([^\\]]+)]")
