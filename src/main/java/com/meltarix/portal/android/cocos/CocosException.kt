package com.meltarix.portal.android.cocos

/**
 * A look-up failed: the request could not be sent, the service answered with an error, or the
 * answer could not be read (then the cause is an IllegalArgumentException).
 */
class CocosException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
