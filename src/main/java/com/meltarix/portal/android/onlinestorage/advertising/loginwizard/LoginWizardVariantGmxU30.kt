/*
 * Gives alternative wording for the same step, used only for the one onboarding flavor checked in
 * AutoUploadLoginWizardStep. It keeps the default variant's animation, layout and disclaimer
 * choices and swaps only the four texts for their u30 string resources.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.module.R

@ExcludeFromJacocoGeneratedReport
internal class LoginWizardVariantGmxU30(val context: Context) : LoginWizardVariant {

    override fun getAnimationResource(): Int = R.raw.cloud_login_wizard_auto_upload_animation

    override fun getLayoutResource(): Int? = null

    override fun getSkipButtonText(): String = context.getString(R.string.cloud_auto_upload_login_wizard_u30_negative_button)

    override fun getHeadline(): String = context.getString(R.string.cloud_auto_upload_login_wizard_u30_headline)

    override fun getSubline(): String = context.getString(R.string.cloud_auto_upload_login_wizard_u30_subline)

    override fun getActivateButtonText(): String = context.getString(R.string.cloud_auto_upload_login_wizard_u30_positive_button)

    override fun getDisclaimer(): String? = null

    /**
     * Identical to the default label, so tracked events carry no variant difference.
     */
    override fun getTrackingLabel(): String? = "cloud_photopump"
}
