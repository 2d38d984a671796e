package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory

/**
 * Builds the types a look-up answer is read into.
 */
object TypeConstructor {
    @JvmStatic
    fun <T> constructType(type: Class<T>): CocosResultType<T> =
        CocosResultType(TypeFactory.defaultInstance().constructType(type))
}

/**
 * The Jackson type a look-up answer is read into, typed with its class so that a
 * [DefaultCocosRequestExecutor] built with it knows its result type.
 */
class CocosResultType<T> internal constructor(val javaType: JavaType)
