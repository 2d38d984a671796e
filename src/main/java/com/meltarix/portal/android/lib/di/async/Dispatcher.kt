package com.meltarix.portal.android.lib.di.async

import javax.inject.Qualifier

/**
 * Qualifies the coroutine dispatcher (as CoroutineContext) that is injected.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val uipDispatcher: UipDispatchers)
