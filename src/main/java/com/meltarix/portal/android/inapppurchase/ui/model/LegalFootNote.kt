package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * Represents the legal footnote displayed in the UI.
 * It can either be a remotely fetched legal text or a locally hosted contract URL.
 */
sealed interface LegalFootNote {
    /**
     * When held as a LegalFootNote, these inline classes are boxed.
     */
    @JvmInline
    value class Remote(val legalText: String?) : LegalFootNote
    @JvmInline
    value class Local(val contractUrl: String?) : LegalFootNote
}
