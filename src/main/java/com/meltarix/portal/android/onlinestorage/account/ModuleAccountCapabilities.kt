package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * What the module offers an account, from the account's brand and the brand of this app.
 */
class ModuleAccountCapabilities(
    private val accountBrand: Int,
    private val appBrand: Int,
) {

    /**
     * Upgrades are sold only to accounts of the app's own brand; an account of another brand
     * signed in here sees no upselling.
     */
    fun upsellEnabled(): Boolean = BrandHelper.isAppBrandMatchingBrand(accountBrand, appBrand)
}
