/*
 * A Dagger component that builds the NetworkMonitor from a Context and an IO coroutine scope, both
 * passed to the builder. ConnectivityScope makes the monitor and its client single instances per
 * component.
 */
package com.meltarix.portal.android.lib.network.connectivity.di

import android.content.Context
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.network.connectivity.NetworkMonitor
import dagger.BindsInstance
import dagger.Component
import kotlinx.coroutines.CoroutineScope

@ConnectivityScope
@Component(modules = [ConnectivityModule::class])
internal interface ConnectivityComponent {

    fun connectivityClient(): NetworkMonitor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun bindContext(context: Context): Builder

        @BindsInstance
        fun bindInstance(@CoroutineScopeQualifier(scope = Scope.IO) scope: CoroutineScope): Builder

        fun build(): ConnectivityComponent
    }
}
