package com.meltarix.portal.android.lib.moduleintegrator.module

import android.view.View
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest

/**
 * Interface for implementing custom step fragments for the login wizard.
 */
interface XmlStep : LoginWizardStep {

    /**
     * Layout identifier of the view to show on this step. This layout will be added on top of the default layout.
     * Return null to don't have a custom view.
     */
    fun getLayoutResource(): Int? = null

    /**
     * Animation resource to show on this step.
     * Return null to don't show an animation.
     */
    fun getAnimationResource(): Int? = null

    /**
     * If this step has a custom view, this function will be called with the inflated view. Everything can be
     * customized here, if the UI should be disabled until the process finished for example. Basically everything
     * that's possible with an usual View.
     *
     * @param customView The newly created view, inflated from layoutResource. Use findViewById(resource_id) to
     * get the corresponding child element.
     */
    fun customLayoutViewCallback(customView: View) {}

    /**
     * Hides this step's optional custom view (see layoutResource) at any given time.
     * This can be useful to quickly hide the view when an error occurred, for example.
     */
    fun hideCustomView() {}

    /**
     * A disclaimer text, holding information about user agreements.
     * Set this to null to not show this text.
     */
    fun getDisclaimer(): String? = null

    /**
     * List of permissions required to remain on this step and to continue further.
     */
    fun getRequiredPermissions(): List<PermissionRequest>
}
