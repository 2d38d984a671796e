package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

/**
 * How a text of the facade content is to be read: plain, or with markdown links.
 */
enum class TextType {
    SIMPLE,
    MARKDOWN
}
