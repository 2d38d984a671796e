/*
 * Renders a one-pager purchase screen from an OnePagerState: an optional tab row with one tab per
 * toggle, an optional discount banner, and a scrolling list of product cards from the selected
 * toggle. The composable keeps no selection state of its own. The selected index is read from the
 * state, and tab clicks are only reported through onTabClicked, so the caller must supply a new
 * state for the view to switch. Card actions such as contract download and purchase go straight
 * through to ProductCardComposable. Two previews build sample states, one with two named toggles
 * and one with a single unnamed toggle.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.inapppurchase.ui.OnePagerState
import com.meltarix.portal.android.inapppurchase.ui.common.OnPurchaseClickedData
import com.meltarix.portal.android.inapppurchase.ui.common.ProductCardComposable
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.toProductCard
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Every visible choice comes from onePagerState, and every user action leaves through one of the
 * callbacks. purchaseButtonModifier is handed unchanged to each ProductCardComposable.
 */
@Composable
public fun OnePagerComposable(
    modifier: Modifier = Modifier,
    purchaseButtonModifier: (UiOffer) -> Modifier = { Modifier },
    onePagerState: OnePagerState,
    onContractDownloadClicked: (docUrl: String) -> Unit,
    onPurchaseClicked: (purchaseClickData: OnPurchaseClickedData) -> Unit,
    onTabClicked: (tabIndex: Int) -> Unit,
    onDiscountShown: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val selectedToggle = onePagerState.selectedToggle
            // Indexing requires toggles to be non-empty and selectedToggle to lie in 0 until
            // toggles.size; otherwise the list access throws IndexOutOfBoundsException.
            val selectedToggleModel = onePagerState.toggles[selectedToggle]
            // With a single toggle, both the tabs and the discount banner are skipped, and only
            // that toggle's cards are shown.
            if (onePagerState.toggles.size > 1) {
                // Every toggle needs a non-null name when there are two or more toggles, since !!
                // throws NullPointerException otherwise. The one-toggle preview can pass name =
                // null because this line never runs for it.
                val texts = onePagerState.toggles.map { toggle -> toggle.name!! }
                TabRowComposable(
                    texts = texts,
                    selectedIndex = selectedToggle,
                    onTabClicked = { clicked ->
                        // Clicks on the already selected tab are ignored
                        if (clicked != selectedToggle) {
                            // Only reports the index. The highlighted tab and the card list change
                            // once the caller passes a state with the new selectedToggle.
                            onTabClicked(clicked)
                        }
                    },
                    modifier = Modifier.padding(bottom = 16.dp),
                )

                // onDiscountShown runs once each time the selected toggle's discount is shown, not
                // on every recomposition. The discount is only shown when there is more
                // than one toggle.
                selectedToggleModel.discountText?.let { discountText ->
                    LaunchedEffect(selectedToggle, discountText) {
                        // Keyed on both the index and the text, so switching from toggle 0 to
                        // toggle 1 restarts the effect, as does a new discount text for the same
                        // toggle. A null discountText composes neither the effect nor the banner.
                        onDiscountShown()
                    }
                    DiscountComposable(
                        text = discountText,
                        modifier = Modifier.padding(bottom = 16.dp),
                    )
                }
            }

            // Only the selected toggle's cards are composed; cards of the other toggles are not
            // built until their toggle becomes selected.
            LazyColumn {
                items(items = selectedToggleModel.cards) { card ->
                    val strokeColor =
                        if (card.badge == null) {
                            // Cards without a badge get a faint outline of onSurface at 12%
                            // opacity, while badged cards are outlined in the success color.
                            LooksTheme.colors.onSurface.copy(alpha = 0.12f)
                        } else {
                            LooksTheme.colors.success
                        }

                    // The placeholder flag applies to every card at once, and the brand is passed
                    // as the toString() value of the current theme brand.
                    ProductCardComposable(
                        uiProductCard = card.toProductCard(),
                        isPlaceHolder = onePagerState.isPlaceHolderData,
                        shouldAnimate = true,
                        brandName = LooksTheme.brand.toString(),
                        onContractDownloadClicked = onContractDownloadClicked,
                        onPurchaseClicked = onPurchaseClicked,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .border(
                                width = 1.dp,
                                brush = SolidColor(strokeColor),
                                shape = RoundedCornerShape(12.dp),
                            ),
                        purchaseButtonModifier = purchaseButtonModifier,
                    )
                }
            }
        }
    }
}

@LightDarkPreview
@Composable
private fun OnePagerComposablePreview(
    brand: LooksBrand,
) {
    LooksTheme(brand = LooksBrand.GMX) {
        // Two named toggles with discounts make both the tab row and the discount banner render,
        // with toggle 0 selected.
        val onePagerState = OnePagerState(
            isPlaceHolderData = false,
            toggles = listOf(
                OnePagerToggle(
                    name = "toggle name 1",
                    discountText = "discount text 1",
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 0),
                ),
                OnePagerToggle(
                    name = "toggle name 2",
                    discountText = "discount text 2",
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 1),
                ),
            ),
            selectedToggle = 0,
        )

        OnePagerComposable(
            onePagerState = onePagerState,
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
            onTabClicked = {},
            onDiscountShown = {},
        )
    }
}

@LightDarkPreview
@Composable
private fun OnePagerComposableWithOneTogglePreview(
    brand: LooksBrand,
) {
    LooksTheme {
        // A single toggle with a null name and a null discount shows the case where no tabs and no
        // banner appear, only the card list.
        val onePagerState = OnePagerState(
            isPlaceHolderData = false,
            toggles = listOf(
                OnePagerToggle(
                    name = null,
                    discountText = null,
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 0),
                ),
            ),
            selectedToggle = 0,
        )

        OnePagerComposable(
            onePagerState = onePagerState,
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
            onTabClicked = {},
            onDiscountShown = {},
        )
    }
}
