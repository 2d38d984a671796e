package com.meltarix.portal.android.mail.tracking2.model

/**
 * The kind of page an event happens on.
 */
enum class PageType(val value: String) {
    APPLICATION("application")
}
