/*
 * Converts between an activity result code plus Intent and a sealed set of purchase outcomes, in
 * both directions. PurchaseSuccess builds the result Intent carrying the account uuid, and
 * fromResult reads that extra back. Each error object carries only a fixed status code and no
 * intent. The private constants keep both directions using the same codes and key.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Shared by PurchaseSuccess.intent when writing the extra and by fromResult when reading it.
 */
private const val KEY_ACCOUNT_UUD = "account_uuid"
/**
 * Activity.RESULT_OK is -1, so success is told apart from the positive error codes and from -100.
 */
private const val STATUS_CODE_SUCCESS = Activity.RESULT_OK
private const val STATUS_CODE_ERROR_NO_PRODUCTS = 20
private const val STATUS_CODE_ERROR_EXCEPTION_THROWN = 10
private const val STATUS_CODE_ERROR_BILLING_CLIENT_CONNECTION = 30
private const val STATUS_CODE_ERROR_UNKNOWN = -100

/**
 * Sealed interface representing the result of an IAP flow.
 * It transforms the raw activity result code and intent extras into type-safe subclasses.
 */
sealed interface InAppPurchaseActivityResult {
    val statusCode: Int

    val intent: Intent?

    @ExcludeFromJacocoGeneratedReport
    data class PurchaseSuccess(val accountUuid: String) : InAppPurchaseActivityResult {
        override val statusCode: Int = STATUS_CODE_SUCCESS
        // The getter builds a new Intent on each access.
        override val intent: Intent
            get() = Intent().apply {
                putExtra(KEY_ACCOUNT_UUD, accountUuid)
            }
    }

    @ExcludeFromJacocoGeneratedReport
    sealed interface Error : InAppPurchaseActivityResult {
        /**
         * Error results carry no extras, so fromResult needs only the code to rebuild them.
         */
        override val intent: Intent? get() = null

        data object NoProducts : Error {
            override val statusCode: Int = STATUS_CODE_ERROR_NO_PRODUCTS
        }

        data object ExceptionThrown : Error {
            override val statusCode: Int = STATUS_CODE_ERROR_EXCEPTION_THROWN
        }

        data object BillingClientConnection : Error {
            override val statusCode: Int = STATUS_CODE_ERROR_BILLING_CLIENT_CONNECTION
        }

        data object Unknown : Error {
            override val statusCode: Int = STATUS_CODE_ERROR_UNKNOWN
        }
    }

    companion object {
        @ExcludeFromJacocoGeneratedReport
        internal fun fromResult(resultCode: Int, intent: Intent?): InAppPurchaseActivityResult = when (resultCode) {
            STATUS_CODE_SUCCESS -> {
                requireNotNull(intent) { "Intent cannot be null for a successful purchase." }
                PurchaseSuccess(
                    requireNotNull(intent.getStringExtra(KEY_ACCOUNT_UUD)) {
                        "account_uuid extra is missing in the success intent."
                    }
                )
            }

            STATUS_CODE_ERROR_NO_PRODUCTS -> Error.NoProducts
            STATUS_CODE_ERROR_EXCEPTION_THROWN -> Error.ExceptionThrown
            STATUS_CODE_ERROR_BILLING_CLIENT_CONNECTION -> Error.BillingClientConnection
            else -> Error.Unknown
        }
    }
}
