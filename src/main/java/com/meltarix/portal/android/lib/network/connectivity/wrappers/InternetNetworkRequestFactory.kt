/*
 * Builds a NetworkRequest that requires each given capability. With no arguments, it requires
 * internet capability. Passing an explicitly empty array gives a request with no added
 * capabilities.
 */
package com.meltarix.portal.android.lib.network.connectivity.wrappers

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
internal class InternetNetworkRequestFactory @Inject constructor() {

    fun create(vararg capabilities: Int = intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET)): NetworkRequest =
        NetworkRequest.Builder()
            .apply {
                capabilities.forEach {
                    addCapability(it)
                }
            }
            .build()
}
