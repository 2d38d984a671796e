package com.meltarix.portal.android.inapppurchase.ui

/**
 * Told when the user taps the IAP ad banner; the banner's parent fragment implements it.
 */
interface OnBannerClickListener {
    fun onBannerClicked()
}
