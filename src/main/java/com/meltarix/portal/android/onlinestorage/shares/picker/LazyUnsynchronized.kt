package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * A lazy value for objects used on one thread only (views and their holders), without the
 * locking of the default lazy.
 */
fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
