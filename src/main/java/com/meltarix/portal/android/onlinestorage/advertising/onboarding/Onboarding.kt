package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessages

/**
 * Decides whether the onboarding page appears. It holds no state itself; both flags live in the
 * injected stores.
 */
class Onboarding(
    private val onboardingStore: OnboardingStore,
    private val attentionMessageStore: AttentionMessageStore
) {

    /**
     * The onboarding page is only displayed, if the onboarding dot is displayed (has not been clicked)
     * and the onboarding page has not yet been displayed.
     *
     * @return true if the Onboarding page should be displayed, false otherwise.
     */
    fun shouldShowOnboarding(): Boolean {
        return !onboardingStore.isOnboardingDisplayed() &&
            attentionMessageStore.isAttentionIndicatorDisplayed(AttentionMessages.ONBOARDING_DOT.attentionMessage.id)
    }

    /**
     * After this call, shouldShowOnboarding returns false whatever the dot's state, because the
     * flag is stored persistently.
     */
    fun onOnboardingDisplayed() {
        onboardingStore.setOnboardingDisplayed(true)
    }
}
