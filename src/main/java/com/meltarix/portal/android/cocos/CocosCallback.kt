package com.meltarix.portal.android.cocos

/**
 * Receives the outcome of a look-up.
 */
interface CocosCallback<T> {
    fun onSuccess(result: T)

    fun onError(exception: CocosException)
}
