/*
 * Builds the shared base of tracking URLs by filling placeholder tokens in a template, then
 * appending country and test-group query parameters. The selected account supplies the brand, and
 * it supplies the hashed account id only when its opt-out flag is not 1.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider

class BaseTrackingUrlProvider(
        val hostAccountManager: HostAccountManager,
        val accountManager: OnlineStorageAccountManager,
        val cloudTestGroupProvider: CloudTestGroupProvider
) {
    /**
     * Appended parameters start with '&', so the template must already contain a query string. A
     * StringBuilder is returned so that callers can keep appending.
     */
    fun generateBatchBaseUrlStringBuilder(
            rawUrl: String,
            versionCode: String,
            deviceModel: String,
            osVersion: String
    ): StringBuilder {
        val selectedAccount = accountManager.selectedAccount

        var trackingBrand = TrackingBrand()
        // This stays empty when there is no selected account, when the account has opted out, or
        // when the host account or its hash is missing, so {HID} is replaced with nothing.
        var hid = ""
        if (selectedAccount != null) {
            if (selectedAccount.optOutFlag != 1) {
                val account = hostAccountManager.getAccount(selectedAccount.accountId.value)
                account?.hashedAccountId?.let { hid = it}
            }
            trackingBrand = getTrackingBrandParam(selectedAccount.brand)
        }

        var baseUrl = rawUrl.replace("{MSTIMESTAMP}", System.currentTimeMillis().toString())
        baseUrl = baseUrl.replace("{APPVERSION}", versionCode)
        baseUrl = baseUrl.replace("{BRAND}", trackingBrand.brand)
        baseUrl = baseUrl.replace("{DEVICEMODEL}", deviceModel)
        baseUrl = baseUrl.replace("{OSVERSION}", osVersion)
        baseUrl = baseUrl.replace("{HID}", hid)

        // Only brand codes 0, 5 and 6 carry a country; for example, code 6 appends "&country=int".
        if (trackingBrand.country.isNotEmpty()) {
            baseUrl += "&country=${trackingBrand.country}"
        }

        if (cloudTestGroupProvider.getCloudTestGroups().isNotEmpty()) {
            // Empty group names are dropped before joining, so ["a", "", "b"] gives
            // "&testgroup=a,b". A list of only empty names still appends "&testgroup=".
            val testGroups = cloudTestGroupProvider.getCloudTestGroups().filter { it.isNotEmpty() }.joinToString(",")
            baseUrl += "&testgroup=$testGroups"
        }

        return StringBuilder(baseUrl)
    }

    private fun getTrackingBrandParam(brand: Int): TrackingBrand {
        // Unmapped codes such as 4 fall back to the brand "unknown" with no country.
        return when (brand) {
            0 -> TrackingBrand("gmx", "net")
            1 -> TrackingBrand("webde")
            2 -> TrackingBrand("mailcom")
            3 -> TrackingBrand("1und1")
            5 -> TrackingBrand("gmx", "net")
            6 -> TrackingBrand("gmx", "int")
            else -> TrackingBrand()
        }
    }

    private data class TrackingBrand(val brand: String = "unknown", val country: String = "")
}
