/*
 * Exposes whether the device is online as a shared StateFlow built from a ConnectivityClient. The
 * flow first publishes the client's current status, then follows its onAvailable and onLost
 * callbacks. Because sharing starts lazily and never stops, the registration stays open until
 * ioScope is cancelled.
 */
package com.meltarix.portal.android.lib.network.connectivity

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.network.connectivity.di.ConnectivityScope
import com.meltarix.portal.android.lib.network.connectivity.wrappers.ConnectivityClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

@ConnectivityScope
public class NetworkMonitor @Inject constructor(
    private val client: ConnectivityClient,
    @CoroutineScopeQualifier(scope = Scope.IO)
    ioScope: CoroutineScope,
) {

    /**
     * Holds false until the first collector starts the callback flow; later collectors share the
     * same registration.
     */
    public val isOnline: StateFlow<Boolean> = callbackFlow {
        // Reading the current state before registering gives an initial value even when no
        // callback ever fires.
        trySend(client.current().hasInternet)

        val closeable = client.register(
            object : ConnectivityClient.Callback {
                override fun onAvailable() {
                    trySend(true)
                }

                override fun onLost() {
                    trySend(false)
                }
            },
        )

        awaitClose { closeable.close() }
    }.stateIn(ioScope, SharingStarted.Lazily, false)
}
