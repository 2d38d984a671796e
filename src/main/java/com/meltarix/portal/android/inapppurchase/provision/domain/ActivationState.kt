/*
 * Pairs an activation flag with the remaining seconds until activation.
 */
package com.meltarix.portal.android.inapppurchase.provision.domain

data class ActivationState(
    val isActive: Boolean,
    val maxSecondsRemainingUntilActivation: Int
)
