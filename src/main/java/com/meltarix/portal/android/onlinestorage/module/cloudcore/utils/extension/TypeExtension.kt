/*
 * Casts to the reified type, giving null on mismatch; tryCastAndRun runs its block only on
 * success.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import kotlin.reflect.safeCast

inline fun <reified T : Any> Any.safeCast(): T? {
    return T::class.safeCast(this)
}

inline fun <reified T : Any, R> Any.tryCastAndRun(block: (T) -> R): R? {
    return safeCast<T>()?.let(block)
}
