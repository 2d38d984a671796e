package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/**
 * What a config-service (CoCoS) look-up needs: where to ask, for which bundle, and the context the
 * service picks the configuration by.
 */
interface CocosConfiguration {

    fun getCocosContext(): CocosContext

    /**
     * @return the URL of the look-up
     */
    fun getCocosEndpointUrl(): String

    /**
     * @return the id of the configuration bundle to look up
     */
    fun getCocosBundleId(): String

    /**
     * @return the User-Agent the look-up is sent with
     */
    fun getDefaultUserAgent(): String = System.getProperty("http.agent") ?: "Android"

    /**
     * @return the "X-UI-APP" header the look-up is sent with, or null to send none
     */
    fun getXUiAppHeader(): String? = null
}
