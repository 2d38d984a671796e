/*
 * Plain enum without values; its text labels come from the uiVariantLabel extension.
 */
package com.meltarix.portal.apps.android.core.analytics.model

enum class FileOpenScreen {
    LIST,
    GALLERY,
    INTERNAL_SHARES,
    EXTERNAL_SHARES,
    TIMELINE,
    SEARCH,
    TARGET_OPERATION
}
