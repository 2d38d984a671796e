package com.meltarix.portal.android.lib.di.async

/**
 * The coroutine scopes that can be injected with [CoroutineScopeQualifier].
 */
enum class Scope {
    IO,
    Main
}
