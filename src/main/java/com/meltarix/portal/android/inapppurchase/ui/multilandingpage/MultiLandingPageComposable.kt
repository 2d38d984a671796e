/*
 * Shows product cards in a horizontal pager, with a page indicator laid over its bottom edge, all
 * driven by a MultiLandingPageState. The pager takes its first page and its page count from that
 * state. Once real data replaces placeholder data, the pager jumps to the state's selected page.
 * Page changes go back to the caller only when they happen during a scroll, and purchase and
 * contract-download clicks from each card pass straight through.
 */
package com.meltarix.portal.android.inapppurchase.ui.multilandingpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.ui.MultiLandingPageState
import com.meltarix.portal.android.inapppurchase.ui.ViewPagerIndicator
import com.meltarix.portal.android.inapppurchase.ui.common.OnPurchaseClickedData
import com.meltarix.portal.android.inapppurchase.ui.common.ProductCardComposable
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
fun MultiLandingPageComposable(
    modifier: Modifier,
    multiLandingPageState: MultiLandingPageState,
    onContractDownloadClicked: (url: String) -> Unit,
    onPurchaseClicked: (onPurchaseClickedData: OnPurchaseClickedData) -> Unit,
    onPageChangedByUserScroll: (pageIndex: Int) -> Unit,
) {
    // initialPage is used only when the pager state is first created, while the count lambda is
    // read again, so the page count follows itemCount as it changes.
    val pageState = rememberPagerState(
        initialPage = multiLandingPageState.selectedPage,
    ) {
        multiLandingPageState.itemCount
    }

    // Update the selected page if ready.
    LaunchedEffect(multiLandingPageState.isPlaceHolderData) {
        // Keyed on isPlaceHolderData, so this runs on first composition and again each time the
        // flag flips. For example, when the flag goes from true to false with selectedPage 2 and
        // currentPage 0, the pager jumps to page 2; while placeholders show, no jump is made.
        if (!multiLandingPageState.isPlaceHolderData && multiLandingPageState.selectedPage != pageState.currentPage) {
            pageState.scrollToPage(multiLandingPageState.selectedPage)
        }
    }

    // Only report page changes while a scroll is in progress.
    LaunchedEffect(pageState.currentPage) {
        // Keyed on currentPage, so this runs after each page change; a change seen when no scroll
        // is in progress is not passed to the callback.
        if (pageState.isScrollInProgress) {
            onPageChangedByUserScroll(pageState.currentPage)
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 16dp horizontal content padding leaves part of each neighbouring card visible at the
        // pager's edges.
        HorizontalPager(
            state = pageState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            modifier = Modifier.fillMaxSize(),
        ) { page ->

            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 4.dp)
                .padding(top = 16.dp, bottom = 40.dp)
                .let {
                    // Pages run from 0 up to itemCount, so productDataList must hold at least
                    // itemCount entries. The modifier built above reaches the card as it, giving
                    // each card its own vertical scroll and padding.
                    ProductCardComposable(
                        uiProductCard = multiLandingPageState.productDataList[page],
                        isPlaceHolder = multiLandingPageState.isPlaceHolderData,
                        shouldAnimate = true,
                        brandName = LooksTheme.brand.toString(),
                        onContractDownloadClicked = onContractDownloadClicked,
                        onPurchaseClicked = onPurchaseClicked,
                        modifier = it,
                        elevation = 8.dp,
                    )
                }
        }

        // Box stacks its children, so this full-size column draws the indicator over the pager,
        // pinned to the bottom-start corner.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // The indicator reads the pager state directly, so it follows each swipe.
            ViewPagerIndicator(
                count = pageState.pageCount,
                selectedIndex = pageState.currentPage,
            )
        }
    }
}

/**
 * Starts on the middle of three sample cards, since selectedPage is 1, and passes empty lambdas
 * for all three callbacks.
 */
@LightDarkPreview
@Composable
fun MultiLandingPagePreview(brand: LooksBrand) {
    LooksTheme {
        MultiLandingPageComposable(
            modifier = Modifier.padding(0.dp),
            multiLandingPageState = MultiLandingPageState(
                isPlaceHolderData = false,
                productDataList = listOf(
                    PreviewCardContent.generatePreviewProductData(brand = brand, cardPosition = 0),
                    PreviewCardContent.generatePreviewProductData(brand = brand, cardPosition = 1),
                    PreviewCardContent.generatePreviewProductData(brand = brand, cardPosition = 2),
                ),
                selectedPage = 1,
            ),
            {},
            {},
            {},
        )
    }
}
