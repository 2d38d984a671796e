/*
 * Looks up the onboarding flavor for an account through the session controller's exposer and
 * returns null when no exposer exists for that account.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor
import com.meltarix.portal.android.onlinestorage.network.SessionController

class OnboardingFlavorRetriever(private val sessionController: SessionController) {

    fun getOnboardingFlavor(accountUuid: String): OnboardingFlavor? {
        val pacExposer = sessionController.getPacExposer(accountUuid)
        return pacExposer?.onboardingFlavor
    }
}
