package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Online check of the slim client, and the kind of the active connection (crash reports).
 */
class ConnectivityManagerWrapper(context: Context) {

    private val appContext = context.applicationContext

    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val activeCapabilities: NetworkCapabilities?
        get() = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    val isConnectedToInternet: Boolean
        get() = activeCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** The active network goes over Wi-Fi. */
    fun hasWifi(): Boolean = activeCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** The active network goes over the mobile (cellular) connection. */
    fun hasMobileInternet(): Boolean = activeCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /**
     * The TelephonyManager.NETWORK_TYPE_* of the mobile data connection; NETWORK_TYPE_UNKNOWN when
     * it can't be read (no telephony, or no permission to read the phone state).
     */
    fun getActiveNetworkType(): Int {
        val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return TelephonyManager.NETWORK_TYPE_UNKNOWN
        return try {
            telephonyManager.dataNetworkType
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
    }
}
