package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * A step of the host's login wizard, offered by a module.
 */
interface LoginWizardStep {
    fun getHeadline(): String?

    fun getSubline(): String?

    fun getActivateButtonText(): String

    /**
     * @return the text of the skip button, or null for a step that cannot be skipped
     */
    fun getSkipButtonText(): String?

    fun getTrackingLabel(): String?

    fun onPositiveClickedAndPermissionsAreGranted()

    fun onSkipButtonClicked()

    /**
     * The wizard is closed; the step releases what it holds.
     */
    fun onDestroyed()
}
