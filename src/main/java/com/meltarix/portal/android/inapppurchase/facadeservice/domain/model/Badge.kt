package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.TextDTO

/**
 * The badge text shown on a card's corner.
 */
data class Badge(val text: String) {

    companion object {
        /**
         * No badge, or a blank one, gives null, so the card shows no badge.
         */
        internal fun initOptional(source: TextDTO?): Badge? =
            source?.text?.takeIf { it.isNotBlank() }?.let { Badge(it) }
    }
}
