/*
 * Abstracts system connectivity as a point-in-time status plus a registration that returns a
 * Closeable.
 */
package com.meltarix.portal.android.lib.network.connectivity.wrappers

import java.io.Closeable

public interface ConnectivityClient {
    public fun register(callback: Callback): Closeable

    public fun current(): NetStatus

    public interface Callback {
        public fun onAvailable()
        public fun onLost()
    }
}
