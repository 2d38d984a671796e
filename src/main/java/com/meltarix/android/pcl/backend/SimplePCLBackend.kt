/*
 * Fetches the layer list synchronously through the backend interface and returns it, giving an
 * empty list instead of throwing when the download fails with an IOException.
 */
package com.meltarix.android.pcl.backend

import com.meltarix.android.pcl.model.PCLResponse
import timber.log.Timber
import java.io.IOException

/**
 * A simple implementation of {@link PCLBackend}.
 */
@Deprecated("Old PCL should be replaced by cocos pcl")
class SimplePCLBackend(private val pclBackendInterface: PCLBackendInterface) : PCLBackend {

    override fun requestLayers(): List<PCLResponse> {
        Timber.v("Download PCL json")
        val responseList = mutableListOf<PCLResponse>()
        try {
            val response = pclBackendInterface.productCommunicationLayer.execute()
            // Only an exact 200 is accepted; any other status, including other 2xx codes, returns
            // the empty list.
            if (response.code() == 200) {
                responseList.addAll(response.body()!!)
            }
        } catch (e: IOException) {
            Timber.i(e, "Could not download JSON for PCL")
        }
        return responseList
    }
}
