package com.meltarix.portal.android.inapppurchase.provision.ui

/**
 * What the provisioning screen shows.
 *
 * @property remainingSec seconds until the premium features are active
 * @property buttonEnabled whether the user may leave the screen
 */
data class PremiumProvisionViewState(
    val remainingSec: Int = 0,
    val brandName: String,
    val buttonEnabled: Boolean = false,
    val benefitsCheckedList: List<BenefitCheckmark> = emptyList(),
) {
    /**
     * The confetti plays while the countdown still shows its full length, that is when the screen
     * opens.
     */
    fun shouldPlayAnimation(trigger: Int): Boolean = remainingSec == trigger
}
