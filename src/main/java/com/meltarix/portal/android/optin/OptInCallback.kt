package com.meltarix.portal.android.optin

interface OptInCallback {

    fun onOptInDisplayed(dialogType: OptInType)
    fun onOptInPositiveButtonClicked(dialogType: OptInType)
    /**
     * From the bottom sheet, isChecked is always false because it has no checkbox.
     */
    fun onOptInNegativeButtonClicked(isChecked: Boolean, dialogType: OptInType)
    fun onOptInCheckBoxClicked(isChecked: Boolean)
    fun onOptInPrivacyLinkClicked(dialogType: OptInType)
    fun onOptInDismissed(dialogType: OptInType)
}
