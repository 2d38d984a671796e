/*
 * Shows an empty-state screen: a Lottie animation loaded from a raw resource, followed by a title
 * and a description read from string resources, with all three resource ids taken from
 * EmptyScreenData. EmptyScreen reads the current orientation and hands the same data, modifier and
 * ScrollState to either a landscape Row or a portrait Column. Each layout fills the available
 * size, scrolls vertically, pads 24dp horizontally and carries its own test tag. Both layouts
 * share TitleAndText, which changes only the alignment of the description. A preview renders the
 * screen for each brand, in light and dark themes, in several languages and in both orientations.
 */
package com.meltarix.portal.android.looksui.components.empty_screen

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.LooksBrandPreviewProvider
import com.meltarix.portal.android.looksui.preview.MultipleLanguagePreview
import com.meltarix.portal.android.looksui.preview.PortraitLandscapePreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * These tags let UI tests tell which of the two layouts was composed.
 */
internal const val EMPTY_SCREEN_LANDSCAPE_TEST_TAG = "EMPTY_SCREEN_LANDSCAPE_TEST_TAG"
internal const val EMPTY_SCREEN_PORTRAIT_TEST_TAG = "EMPTY_SCREEN_PORTRAIT_TEST_TAG"

/**
 * A Looks UI empty screen component which displays an empty state Lottie animated image with titles and content texts.
 *
 * Container is vertically scrollable
 *
 * Components in landscape orientation:
 * - Empty state Lottie animation
 * - Horizontal spacer
 * - Title text
 * - Vertical spacer
 * - Description text
 *
 * Components in portrait orientation:
 * - Empty state Lottie animation
 * - Vertical spacer
 * - Title text
 * - Vertical spacer
 * - Description text
 *
 * @param emptyScreenData LooksData wrapper class for all required resources.
 * @param modifier Necessary to apply Modifiers to the containing Composable layouts.
 * @param state Vertical scrolling state for the content.
 */
@Composable
fun EmptyScreen(
    emptyScreenData: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
) {
    val configuration = LocalConfiguration.current

    // The value is keyed on orientation, so it is recomputed only when the orientation changes.
    // Any value other than ORIENTATION_LANDSCAPE, including an undefined orientation, selects the
    // portrait layout.
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    // The ScrollState is created or received at this level, not inside each branch. Whichever
    // layout is shown therefore gets the same state object.
    if (isLandscape) {
        EmptyScreenLandscape(
            emptyScreenData = emptyScreenData,
            modifier = modifier,
            state = state,
        )
    } else {
        EmptyScreenPortrait(
            emptyScreenData = emptyScreenData,
            modifier = modifier,
            state = state,
        )
    }
}

@Composable
private fun EmptyScreenLandscape(
    emptyScreenData: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
) {
    // In this layout the padding comes before verticalScroll, so it sits outside the scrolling
    // area. The portrait layout uses the reverse order and pads inside the scrolled content.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = 24.dp
            )
            .verticalScroll(
                state = state
            )
            .testTag(EMPTY_SCREEN_LANDSCAPE_TEST_TAG),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the value is read through the delegate, each read gives the current load result.
        // The composition is null until the raw resource has been parsed.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                emptyScreenData.emptyStateAnimRes
            )
        )

        // The animation is given the same 120dp size in both orientations.
        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier.size(120.dp)
        )

        // The gap here is horizontal because the text sits beside the animation. The portrait
        // layout instead uses an 8dp vertical gap.
        Spacer(modifier = Modifier.width(16.dp))

        //Title and description
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // TitleAndText places its children straight into the caller's layout scope. If it were
            // called directly inside the Row, the title and description would sit side by side, so
            // this wrapping Column stacks them. The text is start-aligned because it reads beside
            // the image.
            TitleAndText(
                emptyScreenData = emptyScreenData,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
private fun EmptyScreenPortrait(
    emptyScreenData: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(
                state = state
            )
            .padding(
                horizontal = 24.dp
            )
            .testTag(EMPTY_SCREEN_PORTRAIT_TEST_TAG),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This loads the same raw resource as the landscape branch, so the animation reads
        // identically in both orientations.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                emptyScreenData.emptyStateAnimRes
            )
        )

        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier.size(120.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))

        //Title and description
        TitleAndText(
            emptyScreenData = emptyScreenData,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun TitleAndText(emptyScreenData: EmptyScreenData, textAlign: TextAlign = TextAlign.Center) {
    // No textAlign is passed to the title, so the textAlign parameter affects only the description
    // text further down.
    Text(
        text = stringResource(id = emptyScreenData.emptyStateTitleTextId),
        color = LooksTheme.colors.textColorSecondary,
        style = LooksTheme.typography.h6
    )

    // This 8dp gap is vertical because both callers place these children in a Column.
    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = stringResource(id = emptyScreenData.emptyStateContentTextId),
        color = LooksTheme.colors.textColorSecondary,
        style = LooksTheme.typography.body2,
        textAlign = textAlign
    )
}

@LightDarkPreview
@MultipleLanguagePreview
@PortraitLandscapePreview
@Composable
private fun Preview(@PreviewParameter(LooksBrandPreviewProvider::class) brand: LooksBrand) {
    PreviewLayout(brand = brand) {
        // The preview takes only the first sample from EmptyScreenDataPreviewProvider. It does not
        // render every sample the provider offers.
        EmptyScreen(
            emptyScreenData = EmptyScreenDataPreviewProvider().values.first(),
        )
    }
}
