/*
 * Maps each FileOpenScreen to a lowercase label; the JvmName annotations let Java call it as
 * FileOpenScreenKt.uiVariant(screen).
 */
@file:JvmName("FileOpenScreenKt")

package com.meltarix.portal.apps.android.core.analytics.model

val FileOpenScreen.uiVariantLabel: String
    @JvmName("uiVariant")
    get() = when (this) {
        FileOpenScreen.LIST -> "list"
        FileOpenScreen.GALLERY -> "gallery"
        FileOpenScreen.INTERNAL_SHARES -> "internalshare"
        FileOpenScreen.EXTERNAL_SHARES -> "externalshare"
        FileOpenScreen.SEARCH -> "search"
        // Reading the label for TIMELINE or TARGET_OPERATION throws IllegalArgumentException, so
        // callers must exclude both screens first.
        FileOpenScreen.TIMELINE, FileOpenScreen.TARGET_OPERATION -> {
            throw IllegalArgumentException("We don't support malware in Timeline")
        }
    }
