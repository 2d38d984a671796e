package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.meltarix.portal.android.lib.brand.Brand

internal class IAPFSAppBrand(brand: Int) {
    // Maps the numeric app brand to the brand name expected by the facade service
    val value: String =
        when (brand) {
            // Any other brand number throws IllegalStateException from error() during
            // construction.
            0 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            else -> error("IAPFS not supported by app brand ${Brand.getAppBrandName(brand)}")
        }
}
