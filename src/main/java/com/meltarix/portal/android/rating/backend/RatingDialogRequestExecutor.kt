/*
 * Fetches the rating document through the Cocos request executor and hands the result to a
 * callback that writes into the given storage.
 */
package com.meltarix.portal.android.rating.backend

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import okhttp3.OkHttpClient

class RatingDialogRequestExecutor {

    fun refreshRatingDialog(
        storage: RatingDialogStorage,
        ratingConfiguration: CocosConfiguration,
        isTestingModeActive: Boolean,
        okHttpClient: OkHttpClient
    ) {
        // This type descriptor for RatingDocument is passed to the executor together with the
        // configuration, the testing flag and the HTTP client.
        val ratingDocumentType = TypeConstructor.constructType(RatingDocument::class.java)
        DefaultCocosRequestExecutor(
            ratingConfiguration,
            ratingDocumentType,
            isTestingModeActive,
            okHttpClient = okHttpClient
        ).executeCocosRequest(CocosRequestCallback(storage))
    }
}
