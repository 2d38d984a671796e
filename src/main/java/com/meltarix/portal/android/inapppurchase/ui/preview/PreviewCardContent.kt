/*
 * Builds fixed sample data for previews of in-app purchase screens: one product card through
 * generatePreviewProductData, or a list of three one-pager cards through
 * generatePreviewOnePagerCardList. Both entry points draw on the same private pieces: the crown
 * icon, the highlight list, the animation path, the legal footnote text and the headline and
 * description helpers. Nothing is mutated, so each call builds fresh card and offer objects and
 * the calls can run in any order.
 */
package com.meltarix.portal.android.inapppurchase.ui.preview

import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiOnePagerCard
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.looksui.LooksBrand

@ExcludeFromJacocoGeneratedReport
object PreviewCardContent {

    /**
     * Wrapped in HeaderIcon.LocalResource as the default icon of product cards and the fixed icon
     * of every one-pager card.
     */
    private val previewIcon = CrownType.SILVER
    /**
     * Mixes CHECKMARK and DASH entries so previews show both marker types; one-pager cards take
     * only the first four, so reordering this list changes what they show.
     */
    private val previewHighlights = listOf(
        Highlight(
            text = "5 GB Speicherplatz für Ihre E-Mails",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "50 MB große Anhänge versenden",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "5 GB Cloud-Speicher",
            highlightType = HighlightType.DASH
        ),
        Highlight(
            text = "10 individuelle E-Mail-Adressen",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "Keine Werbung in Ihrer GMX App",
            highlightType = HighlightType.DASH
        ),
        Highlight(
            text = "Jederzeit kündbar unter \"Abos\" bei Google Play",
            highlightType = HighlightType.CHECKMARK
        )
    )

    /**
     * Produces "Promail <index>" when subIndex is null and "Promail <index>-<subIndex>" otherwise;
     * for example (3) gives "Promail 3" and (1, 2) gives "Promail 1-2".
     */
    private fun previewHeadline(index: Int, subIndex: Int? = null) = buildString {
        append("Promail $index")
        subIndex?.let { append("-$it") }
    }

    /**
     * The brand's toString() result is put into the text by string interpolation.
     */
    private fun previewDescription(brand: LooksBrand) = "$brand Premium Upgrade"

    /**
     * The same asset path is passed to both product cards and one-pager cards.
     */
    private const val PREVIEW_ANIMATION = "test_images/dummy_lottie_animation.json"
    /**
     * Used for every SimpleButton in both offer lists; the bracketed tokens are passed on
     * literally, with no substitution here.
     */
    private const val PREVIEW_SIMPLE_BUTTON_TEXT = "Only [PR]/[PE]"
    /**
     * Becomes the LegalFootNote.Local content of both card kinds.
     */
    private const val previewLegalText = "http"

    /**
     * Returns a monthly and an annual offer that share one trial length, so 7 gives both offers a
     * 7-day trial. Both use SimpleButton, offerId -1L and a null promoId.
     */
    private fun previewOfferList(pricingTrialPeriodDays: Int) = listOf(
        UiOffer(
            productId = "sku_month",
            pricing = Pricing(
                price = "4.99€",
                pricingPeriod = PricingPeriod.MONTH,
                trialPeriodDays = pricingTrialPeriodDays
            ),
            button = UiButton.SimpleButton(text = PREVIEW_SIMPLE_BUTTON_TEXT),
            offerId = -1L,
            promoId = null
        ),
        UiOffer(
            productId = "sku_annual",
            pricing = Pricing(
                price = "49.99€",
                pricingPeriod = PricingPeriod.YEAR,
                trialPeriodDays = pricingTrialPeriodDays
            ),
            button = UiButton.SimpleButton(text = PREVIEW_SIMPLE_BUTTON_TEXT),
            offerId = -1L,
            promoId = null
        )
    )

    /**
     * Unlike previewOfferList, the trial lengths are fixed (monthly 7, annual 0), and the annual
     * offer uses a HeadlineButton with long headline and description strings, so both button kinds
     * appear.
     */
    private fun previewOfferListOnePager() = listOf(
        UiOffer(
            productId = "sku_month",
            pricing = Pricing(
                price = "4.99€",
                pricingPeriod = PricingPeriod.MONTH,
                trialPeriodDays = 7
            ),
            button = UiButton.SimpleButton(text = PREVIEW_SIMPLE_BUTTON_TEXT),
            offerId = -1L,
            promoId = null
        ),
        UiOffer(
            productId = "sku_annual",
            pricing = Pricing(
                price = "49.99€",
                pricingPeriod = PricingPeriod.YEAR,
                trialPeriodDays = 0
            ),
            button = UiButton.HeadlineButton(
                text = "[PR]",
                headline = "Jahres-Abo qwehqweghj qweghjgqwjeg qweghjqgjhwe qweghjqjhwe",
                description = "Annual cancellation qwehjqhwjek qwehjqhwe qwebhjqwgbe qwebhjqwjbe qwebhjqjwe"
            ),
            offerId = -1L,
            promoId = null
        )
    )

    /**
     * Arguments are passed to UiProductCard by position, so their order must match its
     * constructor. cardPosition only affects the headline, and pricingTrialPeriodDays goes to both
     * offers. For example, (brand, 7, cardPosition = 1) yields the headline "Promail 1" and two
     * offers with a 7-day trial.
     */
    internal fun generatePreviewProductData(
        brand: LooksBrand,
        pricingTrialPeriodDays: Int = 0,
        headerIcon: HeaderIcon = HeaderIcon.LocalResource(previewIcon),
        cardPosition: Int = 0,
        contentText: ContentText = ContentText.Highlights(previewHighlights)
    ) = UiProductCard(
        previewHeadline(cardPosition),
        previewDescription(brand),
        headerIcon,
        PREVIEW_ANIMATION,
        contentText,
        0,
        false,
        LegalFootNote.Local(previewLegalText),
        previewOfferList(pricingTrialPeriodDays)
    )

    /**
     * The headline joins both indices, so toggleIndex 2 and cardIndex 1 give "Promail 2-1".
     * Highlights are cut to the first four, and each call builds a new offer list.
     */
    private fun generatePreviewDataOnePagerCard(brand: LooksBrand, toggleIndex: Int, cardIndex: Int) =
        UiOnePagerCard(
            PREVIEW_ANIMATION,
            HeaderIcon.LocalResource(previewIcon),
            previewHeadline(toggleIndex, cardIndex),
            previewDescription(brand),
            ContentText.Highlights(
                previewHighlights.take(4)
            ),
            LegalFootNote.Local(previewLegalText),
            previewOfferListOnePager(),
            "Badge text"
        )

    /**
     * Builds cards 0, 1 and 2 for one toggle; for toggleIndex 0 the headlines are "Promail 0-0",
     * "Promail 0-1" and "Promail 0-2".
     */
    internal fun generatePreviewOnePagerCardList(brand: LooksBrand, toggleIndex: Int): List<UiOnePagerCard> = listOf(
        generatePreviewDataOnePagerCard(brand, toggleIndex, 0),
        generatePreviewDataOnePagerCard(brand, toggleIndex, 1),
        generatePreviewDataOnePagerCard(brand, toggleIndex, 2)
    )

}
