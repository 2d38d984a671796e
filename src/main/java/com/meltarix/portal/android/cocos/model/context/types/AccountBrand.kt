package com.meltarix.portal.android.cocos.model.context.types

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The brand (portal) an account belongs to.
 */
enum class AccountBrand(@get:JsonValue val value: String) {
    GMXCOM("gmxcom"),
    GMXNET("gmxnet"),
    WEBDE("webde"),
    MAILCOM("mailcom"),
    EUE("eue"),
    UNKNOWN("unknown")
}
