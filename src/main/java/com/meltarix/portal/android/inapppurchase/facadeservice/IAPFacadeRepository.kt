package com.meltarix.portal.android.inapppurchase.facadeservice

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException

/**
 * Loads the paywall content of an entry point from the IAP facade service.
 */
interface IAPFacadeRepository {

    /**
     * @param entryPoint the entry point, without its template version
     * @param skus the Play Store product ids stored locally for the entry point
     * @param accountUuid the account the paywall is shown for
     * @throws FacadeException when the service answers with an error or an unreadable body
     */
    @Throws(FacadeException::class)
    suspend fun getContentV3(entryPoint: String, skus: List<String>, accountUuid: String): ContentBase
}
