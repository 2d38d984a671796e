package com.meltarix.portal.android.inapppurchase.ui.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

/**
 * This [IapLaunchRequest] is used to provide input data for launching the In-App Purchase related UI flow.
 */
sealed interface IapLaunchRequest : Parcelable {
    /**
     * Unique representation of the account used to derive a managed encryption key.
     */
    val accountUuid: String

    val displayName: String

    /**
     * Unique identifier for the entry point so the user can allocate payment methods to different entry points.
     */
    val entryPointId: String

    /**
     * A field used to correctly track subscriptions and other purchases. The value must be:
     *          * Along with an obfuscatedProfileId, uniquely identify a user account.
     *          * Consistent for the duration the user has the item.
     *          * Different than obfuscatedProfileId.
     */
    val obfuscatedAccountId: String

    /**
     * The product brand to filter the offered subscriptions in [SubscriptionSelectionScreen].
     */
    val brandName: String

    /**
     * The activeProductId is intended to be used to switch from AppExclusive to Premium subscription.
     */
    val activeProductId: String

    /**
     * Used to start COCOS IAP two-pager UI.
     *
     * @param accountUuid Unique representation of the account used to derive a managed encryption key.
     * @param entryPointId Unique identifier for the entry point so the user can allocate payment methods to
     *          different entry points.
     * @param brandName The product brand to filter the offered subscriptions in
     *          [SubscriptionSelectionScreen].
     * @param obfuscatedAccountId A field used to correctly track subscriptions and other purchases. The value must be:
     *          * Along with an obfuscatedProfileId, uniquely identify a user account.
     *          * Consistent for the duration the user has the item.
     *          * Different than obfuscatedProfileId.
     *
     * @param activeProductId The activeProductId is intended to be used to switch from AppExclusive to Premium
     *      subscription.
     */
    @Parcelize
    @ExcludeFromJacocoGeneratedReport
    @Stable
    data class Cocos @JvmOverloads constructor(
        override val accountUuid: String,
        override val displayName: String,
        override val entryPointId: String,
        override val obfuscatedAccountId: String,
        override val brandName: String,
        override val activeProductId: String = "",
    ) : IapLaunchRequest

    /**
     * Used to start IAP Facade two-pager UI.
     *
     * @param accountUuid  Unique representation of the account used to derive a managed encryption key.
     * @param entryPointId Unique identifier for the entry point so the user can allocate payment methods to
     *          different entry points.
     * @param brandName The product brand to filter the offered subscriptions in
     *          [SubscriptionSelectionScreen].
     * @param obfuscatedAccountId A field used to correctly track subscriptions and other purchases. The value must be:
     *          * Along with an obfuscatedProfileId, uniquely identify a user account.
     *          * Consistent for the duration the user has the item.
     *          * Different than obfuscatedProfileId.
     *
     * @param activeProductId This field is unused for IAP Facade, do not use.
     * @param fallbackEnabled This is an indicator to enable the fallback API calls. This is the case
     *   when there are issues with IAP Facade APIs and COCOS will be used to retrieve the products and activate the
     *   purchase instead. If any crashes for users of this SDK, you can disable it by setting this boolean param to
     *   false.
     */
    @Parcelize
    @ExcludeFromJacocoGeneratedReport
    @Stable
    data class Facade @JvmOverloads constructor(
        override val accountUuid: String,
        override val displayName: String,
        override val entryPointId: String,
        override val obfuscatedAccountId: String,
        override val brandName: String,
        @Deprecated(message = "This field is unused for facade")
        override val activeProductId: String = "",
        val fallbackEnabled: Boolean = false,
    ) : IapLaunchRequest
}
