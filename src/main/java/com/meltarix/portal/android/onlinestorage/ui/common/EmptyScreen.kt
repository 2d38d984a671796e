/*
 * Draws a full-screen empty-state view: an illustration, a centered title and, optionally, a
 * bordered call-to-action card beneath them. EmptyScreen applies LooksTheme and a scrollable
 * Surface, and calls EmptyScreenCtaComposable only when its state carries a card state. The card
 * takes its icon, texts and button label from resource ids in EmptyScreenCtaState and passes
 * button clicks to that state's onCtaClick. Two previews show the screen with and without the
 * card.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.R

/**
 * Lays out the card as an icon-and-text header row, then the body text, then a full-width button.
 * The border is drawn before the 16dp padding is applied, so the content sits 16dp inside the
 * outline, which is the theme's onSurface color at 24% alpha.
 */
@Composable
fun EmptyScreenCtaComposable(
    modifier: Modifier = Modifier,
    state: EmptyScreenCtaState
) = Column(
    modifier = modifier
        .border(
            width = 1.dp,
            color = LooksTheme.colors.onSurface.copy(alpha = 0.24F),
            shape = LooksTheme.shapes.large
        )
        .padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color, and the null description marks the icon as decorative.
        Icon(
            painter = painterResource(id = state.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle is placed above the title and uses the smaller body3 style.
            Text(
                text = stringResource(id = state.subTitleRes),
                style = LooksTheme.typography.body3
            )
            Text(
                text = stringResource(id = state.titleRes),
                style = LooksTheme.typography.h7
            )
        }
    }
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(id = state.bodyRes),
        style = LooksTheme.typography.body3
    )
    Spacer(Modifier.height(16.dp))
    LooksButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = state.onCtaClick
    ) {
        // Kotlin's uppercase() uses invariant casing rules, so the label's case change does not
        // depend on the device locale.
        Text(
            text = stringResource(id = state.ctaTextRes).uppercase(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Wraps its content in LooksTheme itself, so callers get the theme even when they do not apply it.
 */
@Composable
fun EmptyScreen(
    modifier: Modifier = Modifier,
    state: EmptyScreenState
) = LooksTheme {
    Surface(
        modifier = modifier.fillMaxSize()
    ) {
        // Scroll is applied before padding, so the 16dp padding is part of the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Width fills the space but is capped at 328dp, and FillWidth scales the image to that
            // width, with height capped at 200dp. For example, a 360dp-wide screen minus 2×16dp
            // padding leaves exactly 328dp.
            Image(
                painter = painterResource(id = state.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = 328.dp,
                        maxHeight = 200.dp
                    )
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = stringResource(id = state.titleRes),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = LooksTheme.typography.h6
            )

            // The 36dp spacer and the card appear only when a card state is given, so a screen
            // without one ends at the title.
            if (state.emptyScreenCtaState != null) {
                Spacer(Modifier.height(36.dp))
                EmptyScreenCtaComposable(
                    modifier = Modifier.sizeIn(maxWidth = 328.dp),
                    state = state.emptyScreenCtaState
                )
            }
        }
    }
}

@Composable
@Preview
private fun SimpleEmptyScreenComposablePreview() = LooksTheme {
    EmptyScreen(
        state = EmptyScreenState(
            imageRes = R.drawable.ic_no_share,
            titleRes = R.string.shared_action_shared_files_empty_state_title,
        )
    )
}

/**
 * Shows the screen with the card, using a no-op click handler so the button does nothing in the
 * preview.
 */
@Composable
@Preview
private fun PhotoBackupEmptyScreenComposablePreview() = LooksTheme {
    EmptyScreen(
        state = EmptyScreenState(
            imageRes = R.drawable.ic_no_share,
            titleRes = R.string.shared_action_shared_files_empty_state_title,
            emptyScreenCtaState = EmptyScreenCtaState(
                iconRes = R.drawable.ic_photosync,
                subTitleRes = R.string.shared_media_content_backup_template,
                titleRes = R.string.shared_media_content_disabled,
                bodyRes = R.string.shared_media_back_up_allow_access_hint,
                ctaTextRes = R.string.shared_media_back_up_media_button,
                onCtaClick = {}
            )
        )
    )
}
