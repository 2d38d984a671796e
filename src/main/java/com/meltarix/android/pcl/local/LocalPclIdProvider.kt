package com.meltarix.android.pcl.local

/**
 * The fixed id of a PCL the app makes itself, under which it is replaced or deleted.
 */
interface LocalPclIdProvider {
    fun getLocalPclId(): String
}

/**
 * The JSON of the display filter of a local PCL.
 */
interface LocalPclDisplayFilterProvider {
    fun getDisplayFilterJson(): String
}
