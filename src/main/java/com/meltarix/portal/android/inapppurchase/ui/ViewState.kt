/*
 * Holds the immutable snapshot the screen renders, with optional snackbar and content parts.
 */
package com.meltarix.portal.android.inapppurchase.ui

data class ViewState(
    val brandName: String,
    val toolbarName: String,
    val forceExposeEvent: Boolean,
    val snackBarState: SnackbarState?,
    val contentState: ContentState?
)
