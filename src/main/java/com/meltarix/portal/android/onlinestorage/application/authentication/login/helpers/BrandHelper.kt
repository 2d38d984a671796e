/*
 * Determines an account's brand type number from its email address, mostly by domain. For
 * @gmx.com, @gmx.us and @gmx.tm addresses it instead attempts a login with the guessed type,
 * falling back to 5 on a wrong-password rejection. findCachedBrandType memoizes results per
 * address in a map held by this object and shared by all callers. findBrandName maps the number to
 * a name through Brand.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.login.helpers

import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController
import com.meltarix.portal.android.onlinestorage.application.authentication.login.SmartCredentials
import kotlin.jvm.JvmStatic

object BrandHelper {

    /**
     * Keyed by the full email address; entries stay for the life of the object, as nothing here
     * removes them.
     */
    private val brandCache = LinkedHashMap<String, Int>()

    /**
     * Domains that guessBrandType maps to type 6.
     */
    private val gmxComDomains = listOf(
        "caramail.com", "caramail.fr", "gmx.ca", "gmx.cn", "gmx.co.in", "gmx.co.uk", "gmx.com.br",
        "gmx.com.my", "gmx.com.tr", "gmx.es", "gmx.fr", "gmx.hk", "gmx.ie", "gmx.it", "gmx.li", "gmx.ph",
        "gmx.pt", "gmx.ru", "gmx.se", "gmx.sg", "gmx.tw", "gmx.us", "gmx.com", "gmx.tm"
    )

    @JvmStatic
    fun findCachedBrandType(
        oAuth2LoginController: OAuth2LoginController,
        smartCredentials: SmartCredentials
    ): Int {
        // Only lookups for an address without a cached brand can trigger a login attempt through
        // findBrandType. A fallback to 5 for a gmx.com alias is not cached, as it may stem from a
        // wrong password.
        if (!brandCache.containsKey(smartCredentials.emailAddress)) {
            val brand = findBrandType(oAuth2LoginController, smartCredentials)
            if (brand != 5 || !isPossibleGmxComAlias(smartCredentials.emailAddress)) {
                brandCache[smartCredentials.emailAddress] = brand
            }
            return brand
        }
        return brandCache.getValue(smartCredentials.emailAddress)
    }

    @JvmStatic
    fun findBrandType(oAuth2LoginController: OAuth2LoginController, smartCredentials: SmartCredentials): Int =
        if (isPossibleGmxComAlias(smartCredentials.emailAddress)) {
            gmxLoginDoubleCheck(oAuth2LoginController, smartCredentials)
        } else {
            guessBrandType(smartCredentials.emailAddress)
        }

    @JvmStatic
    fun findBrandName(oAuth2LoginController: OAuth2LoginController, smartCredentials: SmartCredentials): String {
        val brand = findBrandType(oAuth2LoginController, smartCredentials)
        return Brand.getBrandName(brand)
    }

    // Brand types: 1 = web.de, 6 = gmx.com family, 5 = gmx family
    private fun guessBrandType(email: String): Int {
        val domain = EmailSplitter().split(email)[1]
        return when (domain) {
            "web.de" -> 1
            in gmxComDomains -> 6
            else -> 5
        }
    }

    private fun gmxLoginDoubleCheck(
        oAuth2LoginController: OAuth2LoginController,
        smartCredentials: SmartCredentials,
        brandType: Int = guessBrandType(smartCredentials.emailAddress)
    ): Int {
        try {
            oAuth2LoginController.doLogin(smartCredentials, brandType)
        } catch (e: Exception) {
            return if (brandType == 6 && e is AccountNotFoundPasswordWrongException) {
                gmxLoginDoubleCheck(oAuth2LoginController, smartCredentials, 5)
            } else {
                brandType
            }
        }
        return brandType
    }

    /**
     * A plain case-sensitive suffix check. All three domains are in gmxComDomains, so such an
     * address is first tried as type 6.
     */
    private fun isPossibleGmxComAlias(email: String) = email.run {
        endsWith("@gmx.com") || endsWith("@gmx.us") || endsWith("@gmx.tm")
    }
}
