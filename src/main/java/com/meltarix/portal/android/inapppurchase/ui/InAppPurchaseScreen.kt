/*
 * Renders the in-app purchase screen from a ViewState and turns every user interaction into an
 * Action passed to dispatch. A one-shot snackbar message in the state is acknowledged with
 * Action.ErrorConsumed and then shown from a coroutine; its optional action is dispatched if the
 * user taps it. A forceExposeEvent flag, once consumed, replaces a key that the one-pager's
 * purchase-button visibility modifier is built with. The content area picks the multi-landing-page
 * or one-pager layout by the runtime type of contentState and maps their callbacks to actions.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.multilandingpage.MultiLandingPageComposable
import com.meltarix.portal.android.inapppurchase.ui.one_pager.OnePagerComposable
import com.meltarix.portal.android.inapppurchase.ui.one_pager.onBecameVisibleInOnePager
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2

import java.util.UUID

import kotlinx.coroutines.launch

@Suppress("LongMethod")
@Composable
fun InAppPurchaseScreen(
    uiState: ViewState,
    dispatch: (Action) -> Unit
) {
    // Remembered so the host and any snackbar it is showing survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Coroutines launched here are cancelled when the screen leaves composition, which also ends a
    // pending showSnackbar.
    val scope = rememberCoroutineScope()
    // This runs during composition, not in an effect. ErrorConsumed is dispatched first so the
    // next state can drop the message; while the state still carries it, each recomposition would
    // launch the snackbar again.
    uiState.snackBarState?.let { errorMessage ->
        dispatch(Action.ErrorConsumed)
        val message = errorMessage.text.text
        // A null label shows the snackbar without an action button, so ActionPerformed cannot
        // occur for it.
        val actionLabel = errorMessage.snackbarAction?.actionText?.text

        scope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped, and
            // returns which of the two happened.
            when (snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel
            )) {
                // A dismissed snackbar needs no follow-up action.
                SnackbarResult.Dismissed -> {
                }
                SnackbarResult.ActionPerformed -> {
                    // If the message has no action attached, tapping dispatches nothing.
                    errorMessage.snackbarAction?.action?.let { dispatch(it) }
                }
            }
        }
    }
    // A fresh random UUID per composition entry; replacing it is the only way this screen changes
    // the key handed to onBecameVisibleInOnePager.
    var exposeEventKey by remember { mutableStateOf(UUID.randomUUID()) }

    // The effect restarts whenever the flag's value changes. It only acts on true, so the false
    // that follows consumption is a no-op.
    LaunchedEffect(uiState.forceExposeEvent) {
        if (uiState.forceExposeEvent) {
            dispatch(Action.ForceExposeEventConsumed)
            // Consuming the flag before swapping the key keeps a still-true flag from triggering
            // another key change.
            exposeEventKey = UUID.randomUUID()
        }
    }

    // Only the bottom system-bar inset is applied to the content; the paddingValues passed to the
    // content lambda combine it with the top bar's height.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { Snackbar(it) }) },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
        topBar = {
            LooksTopAppBar2(
                title = {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(R.string.iap_premium_upgrade),
                            style = LooksTheme.typography.h6
                        )

                        // The subtitle string resource is formatted with the toolbar name from the
                        // state.
                        Text(
                            text = stringResource(R.string.iap_toolbar_subtitle, uiState.toolbarName),
                            letterSpacing = TextUnit.Unspecified,
                            lineHeight = TextUnit.Unspecified,
                            style = LooksTheme.typography.subtitle3
                        )
                    }
                },
                navigationIcon = {
                    LooksIconButton(
                        onClick = { dispatch(Action.BackPressed) },
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        val modifier = Modifier.padding(paddingValues)
        // Any other content state type falls through to the empty branch, leaving only the top bar
        // and snackbar host on screen.
        when (val contentState = uiState.contentState) {
            is MultiLandingPageState -> MultiLandingPageComposable(
                modifier = modifier,
                multiLandingPageState = contentState,
                onContractDownloadClicked = {
                    dispatch(Action.ContractDownload(it))
                },
                onPurchaseClicked = { onPurchaseClickedData ->
                    dispatch(
                        Action.PurchaseClicked(
                            productId = onPurchaseClickedData.productId,
                            uiVariant = onPurchaseClickedData.uiVariant,
                            offerId = onPurchaseClickedData.offerId,
                            pricingPeriod = onPurchaseClickedData.pricingPeriod,
                            promoId = onPurchaseClickedData.promoId,
                        )
                    )
                },
                onPageChangedByUserScroll = { newTabPosition ->
                    dispatch(Action.MultiLandingPageChangedByUserScroll(newTabPosition))
                }
            )
            is OnePagerState -> OnePagerComposable(
                modifier = modifier,
                purchaseButtonModifier = {
                    Modifier.onBecameVisibleInOnePager(key = exposeEventKey) {
                        // Forwards whatever value the visibility modifier reports for the shown
                        // offer button.
                        dispatch(Action.OnePagerOfferButtonShown(it))
                    }
                },
                onePagerState = contentState,
                onContractDownloadClicked = {
                    dispatch(Action.ContractDownload(it))
                },
                onPurchaseClicked = { data ->
                    dispatch(
                        Action.PurchaseClicked(
                            productId = data.productId,
                            uiVariant = data.uiVariant,
                            offerId = data.offerId,
                            pricingPeriod = data.pricingPeriod,
                            promoId = data.promoId,
                        )
                    )
                },
                onTabClicked = {
                    dispatch(Action.OnePagerTabClicked(it))
                },
                onDiscountShown = {
                    dispatch(Action.OnePagerDiscountShown)
                }
            )
            else -> {}
        }
    }
}
