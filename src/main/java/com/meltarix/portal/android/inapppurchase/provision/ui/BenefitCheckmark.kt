/*
 * Pairs a benefit title with its checkmark state, unchecked by default.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

data class BenefitCheckmark(
    val title: String,
    val isChecked: Boolean = false
)
