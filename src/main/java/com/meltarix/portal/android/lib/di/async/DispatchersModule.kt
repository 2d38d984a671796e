/*
 * Supplies the kotlinx Dispatchers as plain CoroutineContext bindings; the differing Dispatcher
 * annotations keep Dagger from seeing three conflicting bindings of one type.
 */
package com.meltarix.portal.android.lib.di.async

import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers

@Module
object DispatchersModule {

    @Provides
    @JvmStatic
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    fun providesIoDispatcher(): CoroutineContext = Dispatchers.IO

    @Provides
    @JvmStatic
    @Dispatcher(uipDispatcher = UipDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineContext = Dispatchers.Default

    /**
     * Dispatchers.Main fails when used unless a main-dispatcher implementation, such as the
     * Android one, is on the classpath.
     */
    @Provides
    @JvmStatic
    @Dispatcher(uipDispatcher = UipDispatchers.Main)
    fun providesMainDispatcher(): CoroutineContext = Dispatchers.Main
}
