package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * What the screen of a share of someone else shows: loading (the first load shows a full-screen
 * progress), the loaded resources, a PIN prompt, a wrong PIN, or an error.
 */
sealed class ShareContentState {

    data class LOADING(val isFirstLoad: Boolean) : ShareContentState()

    data class LOADED(val resources: List<Resource>) : ShareContentState()

    data object REQUIRE_PIN : ShareContentState()

    data object WRONG_PIN : ShareContentState()

    sealed class ERROR : ShareContentState() {

        data object CONNECTION_PROBLEM : ERROR()

        data object EXPIRED_SHARE : ERROR()

        /** The share is gone and was never connected to the account. */
        data object NOT_FOUND : ERROR()

        /** The share is gone; it was connected to the account and has been removed from it. */
        data object NOT_FOUND_CONNECTED : ERROR()

        data object UNKNOWN : ERROR()
    }
}
