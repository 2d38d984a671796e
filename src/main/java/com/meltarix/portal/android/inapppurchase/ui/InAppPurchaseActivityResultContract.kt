/*
 * Lets callers start the purchase activity through the Activity Result API. createIntent passes
 * the IapLaunchRequest to InAppPurchaseActivity.newInstance, and parseResult hands the code and
 * intent to InAppPurchaseActivityResult.fromResult.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal class InAppPurchaseActivityResultContract : ActivityResultContract<IapLaunchRequest, InAppPurchaseActivityResult>() {
    override fun createIntent(
        context: Context,
        input: IapLaunchRequest,
    ): Intent = InAppPurchaseActivity.newInstance(context, input)

    /**
     * A success result without the account uuid extra throws here instead of producing a result.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): InAppPurchaseActivityResult = InAppPurchaseActivityResult.fromResult(resultCode, intent)
}
