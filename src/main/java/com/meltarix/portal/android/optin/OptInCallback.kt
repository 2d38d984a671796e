package com.meltarix.portal.android.optin

interface OptInCallback {

    fun onOptInDisplayed(optInType: OptInType)
    fun onOptInPositiveButtonClicked(optInType: OptInType)
    /**
     * From the bottom sheet, isCheckBoxChecked is always false because it has no checkbox.
     */
    fun onOptInNegativeButtonClicked(isCheckBoxChecked: Boolean, optInType: OptInType)
    fun onOptInCheckBoxClicked(isEnabled: Boolean)
    fun onOptInPrivacyLinkClicked(optInType: OptInType)
    fun onOptInDismissed(optInType: OptInType)
}
