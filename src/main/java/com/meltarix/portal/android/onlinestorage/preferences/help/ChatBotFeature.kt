/*
 * Decides whether the help chat bot is offered for a host account: either a brand 1 or 5 account
 * in AT, CH or DE, or a brand 2 US account on a device whose language is English. A null account
 * always yields false.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import java.util.Locale

object ChatBotFeature {

    fun supportsChatBot(account: HostAccount?): Boolean {
        return isCountryAndBrandDach(account) || isBrandMailComUSEnglish(account)
    }

    private fun isCountryAndBrandDach(account: HostAccount?): Boolean {
        // So it only activates on certain countries - DACH
        val dachCountries = listOf("AT", "CH", "DE")

        // brands in DACH
        val brandsAvailable = listOf(1, 5)

        // Country codes are compared ignoring case, so an account code of "de" matches "DE".
        return account != null && account.brand in brandsAvailable
                && dachCountries.any { it.equals(account.countryCodeIso, true) }
    }

    private fun isBrandMailComUSEnglish(account: HostAccount?): Boolean {
        // The language check reads the device default locale, not the account, so the result can
        // change when the system language changes.
        return account != null && account.brand == 2 && account.countryCodeIso.equals("US", true)
                && Locale.getDefault().language.equals("EN", true)
    }
}
