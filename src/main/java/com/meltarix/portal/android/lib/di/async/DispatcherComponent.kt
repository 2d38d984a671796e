/*
 * Dagger component exposing the IO, Default and Main coroutine contexts from DispatchersModule,
 * each matched to its provider by the same Dispatcher annotation value.
 */
package com.meltarix.portal.android.lib.di.async

import dagger.Component
import kotlin.coroutines.CoroutineContext

@Component(modules = [DispatchersModule::class])
interface DispatcherComponent {
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    fun ioDispatcher(): CoroutineContext

    @Dispatcher(uipDispatcher = UipDispatchers.Default)
    fun defaultDispatcher(): CoroutineContext

    @Dispatcher(uipDispatcher = UipDispatchers.Main)
    fun mainDispatcher(): CoroutineContext

    /**
     * Lets an owner hand out one built component to callers.
     */
    interface Provider {
        fun provideComponent(): DispatcherComponent
    }
}
