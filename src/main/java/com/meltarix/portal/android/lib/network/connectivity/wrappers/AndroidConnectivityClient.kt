/*
 * Adapts ConnectivityManager to ConnectivityClient: register tracks the matching networks and
 * forwards changes, while current reads the active network's capabilities once.
 */
package com.meltarix.portal.android.lib.network.connectivity.wrappers

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.io.Closeable

internal class AndroidConnectivityClient(
    private val cm: ConnectivityManager,
    private val networkRequestFactory: InternetNetworkRequestFactory,
) : ConnectivityClient {

    override fun register(callback: ConnectivityClient.Callback): Closeable {
        // Each registration has its own set, so losing one network is ignored while another
        // matching one remains, for example Wi-Fi lost while cellular is still up.
        val networks = LinkedHashSet<Network>()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks += network
                // This fires for every network that appears, so listeners may receive true several
                // times in a row.
                callback.onAvailable()
            }

            // Only reports the loss once no tracked network is left.
            override fun onLost(network: Network) {
                networks -= network
                if (networks.isEmpty()) {
                    callback.onLost()
                }
            }
        }

        cm.registerNetworkCallback(
            networkRequestFactory.create(),
            networkCallback,
        )

        return Closeable {
            cm.unregisterNetworkCallback(networkCallback)
        }
    }

    override fun current(): NetStatus {
        // Having no active network or no capabilities both count as offline.
        val network = cm.activeNetwork ?: return NetStatus(false)
        val caps = cm.getNetworkCapabilities(network) ?: return NetStatus(false)
        return NetStatus(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }
}
