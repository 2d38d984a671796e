package com.meltarix.portal.android.looksui

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * The portal brands the Looks design system is themed for.
 */
enum class LooksBrand {
    GMX,
    WEBDE,
    MAILCOM,
    EUE;

    companion object {
        /**
         * The brand of the app with this package name (codes of [BrandHelper.detectBrand]);
         * an unknown package gets [GMX], the default flavour.
         */
        fun fromPackageName(packageName: String): LooksBrand = when (BrandHelper.detectBrand(packageName)) {
            1 -> WEBDE
            2 -> MAILCOM
            3 -> EUE
            else -> GMX
        }
    }
}
