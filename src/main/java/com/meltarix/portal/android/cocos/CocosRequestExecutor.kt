package com.meltarix.portal.android.cocos

/**
 * Runs a look-up and reports its outcome to the callback before it returns.
 */
interface CocosRequestExecutor<T> {
    fun executeCocosRequest(callback: CocosCallback<T>)
}
