package com.meltarix.portal.android.inapppurchase.helper

/**
 * A parsed legal footnote: the link's name and URL, and the text without the URL.
 */
data class LegalTextData(
    val legalTextName: String? = null,
    val legalUrl: String? = null,
    val legalText: String? = null
)
