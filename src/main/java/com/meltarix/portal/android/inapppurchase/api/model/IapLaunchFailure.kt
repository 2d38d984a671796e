/*
 * Sealed set of failures, each a Throwable with a fixed message, raised when a purchase flow
 * cannot start because account data is missing.
 */
package com.meltarix.portal.android.inapppurchase.api.model

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

sealed class IapLaunchFailure(message: String) : Throwable(message) {
    @ExcludeFromJacocoGeneratedReport
    class CurrentAccountIsNull : IapLaunchFailure("Account can't be null")

    @ExcludeFromJacocoGeneratedReport
    class ObfuscatedUuidNotAvailable : IapLaunchFailure("Account obfuscated uuid was null or empty!")
}
