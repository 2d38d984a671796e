/*
 * Builds a push URN from "urn", a brand namespace chosen by host mode, ":fcm:" and the token. For
 * example, brand 4 is not listed, so its namespace is empty and token abc yields urn:fcm:abc.
 */
package com.meltarix.portal.android.onlinestorage.push

class CloudPushUrnProvider internal constructor() {

    fun getPushUrn(isAllInOne: Boolean, brand: Int, token: String): String {
        return "urn${if (isAllInOne) allInOnePushAppNameSpace(brand) else standalonePushAppNameSpace(brand)}:fcm:$token"
    }

    // Brand ids 0, 5 and 6 share the same namespace
    private fun allInOnePushAppNameSpace(brand: Int): String {
        when (brand) {
            0, 5, 6 -> return ":gmxmail"
            1 -> return ":webdemail"
            2 -> return ":mcommail"
            3 -> return ":euemail"
        }
        // Brands not listed above fall through to an empty namespace.
        return ""
    }

    private fun standalonePushAppNameSpace(brand: Int): String {
        when (brand) {
            0, 5, 6 -> return ":gmxcloud"
            1 -> return ":webdecloud"
            2 -> return ":mcomcloud"
            3 -> return ":euecloud"
        }
        return ""
    }
}
