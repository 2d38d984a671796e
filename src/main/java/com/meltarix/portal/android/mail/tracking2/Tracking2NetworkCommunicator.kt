package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends a batch of events on behalf of one account (with its token). Blocking.
 */
interface Tracking2NetworkCommunicator {
    @Throws(RequestException::class)
    fun sendEvents(batch: AppEventBatchRepresentationV1): Response<ResponseBody>
}
