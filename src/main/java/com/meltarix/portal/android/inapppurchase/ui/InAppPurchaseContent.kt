package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.Composable

/**
 * The paywall's content: the view model's state, mapped to what the screen shows.
 */
@Composable
internal fun InAppPurchaseContent(
    sendAction: (Action) -> Unit,
    state: androidx.compose.runtime.State<State>,
) {
    InAppPurchaseScreen(
        uiState = state.value.toViewState(),
        dispatch = sendAction,
    )
}
