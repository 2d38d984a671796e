package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * What a login wizard step may ask of the host's wizard.
 */
interface LoginWizardHostCallback {
    /**
     * The step has done its work; the wizard goes on.
     */
    fun onActivated()

    fun showError(message: String)
}
