package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory

/**
 * Builds the Jackson types a look-up answer is read into.
 */
object TypeConstructor {
    @JvmStatic
    fun constructType(type: Class<*>): JavaType = TypeFactory.defaultInstance().constructType(type)
}
