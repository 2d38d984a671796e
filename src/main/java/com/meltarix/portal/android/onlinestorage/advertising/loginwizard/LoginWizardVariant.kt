package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

/**
 * The texts and art of the login-wizard step "activate photo backup" for one onboarding flavour.
 */
internal interface LoginWizardVariant {
    fun getAnimationResource(): Int?

    fun getLayoutResource(): Int?

    fun getSkipButtonText(): String?

    fun getHeadline(): String?

    fun getSubline(): String?

    fun getActivateButtonText(): String

    fun getDisclaimer(): String?

    fun getTrackingLabel(): String?
}
