/*
 * Holds fixed composable lambdas that render PremiumProvisionScreen with sample data for previews.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPremiumProvisionScreenKt {
    /**
     * Uses 12 as the blocking time and three benefits with only the first checked, so both
     * checkmark states appear.
     */
    val previewContent: @Composable () -> Unit = {
        PremiumProvisionScreen(
            12,
            PremiumProvisionViewState(
                brandName = "ExampleMail",
                benefitsCheckedList = listOf(
                    BenefitCheckmark("benefit1", true),
                    BenefitCheckmark("benefit2"),
                    BenefitCheckmark("benefit3")
                )
            )
        )
    }

    /**
     * Wraps the content in a Surface so it gets a themed background.
     */
    val previewSurface: @Composable () -> Unit = {
        Surface(content = previewContent)
    }
}
