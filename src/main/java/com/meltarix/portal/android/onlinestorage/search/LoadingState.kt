/*
 * Sealed loading states: LOADING and DONE carry preview flags, EMPTY carries nothing, and Error
 * holds the failure's Throwable.
 */
package com.meltarix.portal.android.onlinestorage.search

sealed class LoadingState {
    data class LOADING(val isPreviewJustLoaded: Boolean = false) : LoadingState()
    data class DONE(val isInitialLoadAfterPreview: Boolean = false) : LoadingState()
    object EMPTY : LoadingState()
    data class Error(val exception: Throwable) : LoadingState()
}
