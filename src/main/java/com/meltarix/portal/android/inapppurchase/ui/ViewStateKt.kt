/*
 * Converts the held screen State into the ViewState the UI renders. The title fields and the event
 * flag are copied as they are. An error code becomes a snackbar description, and content models
 * become content states. A null code or null content gives null in the result. Content mapping
 * keeps only the placeholder flag and the page- or toggle-specific fields, so tracking and debug
 * data are dropped.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.lib.string.StringValue

fun State.toViewState(): ViewState {
    return ViewState(
        brandName = brandName,
        toolbarName = displayName,
        forceExposeEvent = forceExposeEvent,
        snackBarState = errorCode?.toSnackBarState(),
        contentState = uiContent?.toViewState()
    )
}

/**
 * The when has no else branch, so it relies on the sealed hierarchy, and a new UiContentBase
 * subclass will not compile until it gets a branch here.
 */
fun UiContentBase.toViewState(): ContentState {
    return when (this) {
        is MultiLandingPageUi -> MultiLandingPageState(
            isPlaceHolderData = isPlaceHolderData,
            productDataList = productDataList,
            selectedPage = selectedPage
        )

        is OnePagerUi -> OnePagerState(
            isPlaceHolderData = isPlaceHolderData,
            toggles = toggles,
            selectedToggle = selectedToggle
        )
    }
}

fun Int.toSnackBarState(): SnackbarState {
    return when (this) {
        // already purchased
        7 -> {
            SnackbarState(
                text = StringValue.of(R.string.iap_error_already_purchased),
                snackbarAction = null
            )
        }

        // no network connection
        12 -> {
            SnackbarState(
                text = StringValue.of(R.string.iap_error_network_connection),
                snackbarAction = SnackbarState.SnackbarAction(
                    actionText = StringValue.of(R.string.action_go_to_settings),
                    action = Action.OpenNetworkSettings
                )
            )
        }

        // facades request failed
        100 -> {
            SnackbarState(
                text = StringValue.of(R.string.iap_facades_request_error_message),
                snackbarAction = SnackbarState.SnackbarAction(
                    actionText = StringValue.of(R.string.action_close),
                    action = Action.CloseActivity(InAppPurchaseActivityResult.Error.ExceptionThrown)
                )
            )
        }

        else -> {
            SnackbarState(
                text = StringValue.Resource(R.string.iap_error_purchasing, listOf(this)),
                snackbarAction = null
            )
        }
    }
}
