package com.meltarix.portal.android.cocos.model.context.types

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The brand of the app.
 */
enum class AppBrand(@get:JsonValue val value: String) {
    GMX("gmx"),
    WEBDE("webde"),
    MAILCOM("mailcom"),
    EUE("eue"),
    UNKNOWN("unknown")
}
