/*
 * Supplies the standard wording for the auto-upload wizard step. It uses the shared animation and
 * reads its strings from the given Context on each call, with no custom layout and no disclaimer.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R

internal class LoginWizardVariantDefault(val context: Context) : LoginWizardVariant {

    override fun getAnimationResource(): Int = R.raw.cloud_login_wizard_auto_upload_animation

    override fun getLayoutResource(): Int? = null

    override fun getSkipButtonText(): String = context.getString(R.string.cloud_auto_upload_login_wizard_negative_button)

    override fun getHeadline(): String = context.getString(R.string.cloud_auto_upload_login_wizard_headline)

    override fun getSubline(): String = context.getString(R.string.cloud_auto_upload_login_wizard_subline)

    override fun getActivateButtonText(): String = context.getString(R.string.cloud_auto_upload_login_wizard_positive_button)

    override fun getDisclaimer(): String? = null

    /**
     * Uses the same label as the other variant, so tracking does not tell the two apart.
     */
    override fun getTrackingLabel(): String? = "cloud_photopump"
}
