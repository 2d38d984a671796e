package com.meltarix.portal.android.onlinestorage.injection.module

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Application-wide coroutine scopes, one per dispatcher; a failing child does not cancel its
 * scope.
 */
@Module
object CoroutineScopeModule {

    @Provides
    @Singleton
    fun provideDefaultScope(
        @Dispatcher(UipDispatchers.Default) dispatcher: CoroutineContext
    ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @CoroutineScopeQualifier(Scope.IO)
    fun provideIoScope(
        @Dispatcher(UipDispatchers.IO) dispatcher: CoroutineContext
    ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @CoroutineScopeQualifier(Scope.Main)
    fun provideMainScope(
        @Dispatcher(UipDispatchers.Main) dispatcher: CoroutineContext
    ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
