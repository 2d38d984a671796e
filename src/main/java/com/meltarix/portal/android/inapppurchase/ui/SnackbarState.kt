/*
 * Snackbar text plus an optional action; a null snackbarAction means the snackbar carries no
 * action.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.lib.string.StringValue

data class SnackbarState(
    val text: StringValue,
    val snackbarAction: SnackbarAction?,
) {
    data class SnackbarAction(
        val actionText: StringValue,
        val action: Action,
    )
}
