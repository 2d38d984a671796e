package com.meltarix.portal.android.lib.di.async

/**
 * The coroutine dispatchers that can be injected with [Dispatcher].
 */
enum class UipDispatchers {
    IO,
    Default,
    Main
}
