/*
 * Fetches a template from the facade service and parses it into a ContentBase. getContentV3 builds
 * the request, and handleResponse turns transport and HTTP outcomes into either the domain
 * exceptions or a parsed template.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import com.fasterxml.jackson.databind.DatabindException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeRequestException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFSAppBrand
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Intermediary repository that converts data from actual
 * API responses into Domain objects
 */
internal class UnitedIapFacadeRepository(
    private val iapFacadeService: IAPFacadeService,
    private val appBrand: IAPFSAppBrand,
    private val facadeLanguageHelper: FacadeLanguageHelper,
    private val templateParser: TemplateParser,
    private val versionProvider: EntryPointVersionProvider
) : IAPFacadeRepository {

    override suspend fun getContentV3(
        entryPoint: String,
        skus: List<String>,
        accountUuid: String
    ): ContentBase {
        return handleResponse {
            // The entry point gets the version suffix and SKUs are comma-joined, so ["a","b"] is
            // sent as "a,b".
            iapFacadeService.getTemplateV3(
                accountUuid = accountUuid,
                entryPoint = versionProvider.withVersion(entryPoint),
                appbrand = appBrand.value,
                skus = skus.joinToString(","),
                platform = facadeLanguageHelper.getDeviceLanguage()
            )
        }
    }

    @Throws(FacadeRequestException::class, MalformedResponseBody::class)
    private inline fun handleResponse(
        requestContent: () -> Response<ResponseBody?>
    ): ContentBase {
        val response: Response<ResponseBody?>
        try {
            response = requestContent()
        } catch (dbe: DatabindException) {
            throw MalformedResponseBody(dbe, "Error parsing response: ${dbe.message}")
        }
        // Successful means a 2xx code; for anything else, such as 404, the code and message are
        // passed to FacadeRequestException.fromCode.
        if (response.isSuccessful) {
            // Runs before the !! below, so a 2xx response with no body raises
            // MalformedResponseBody instead of NullPointerException.
            validateResponse(response)
            // string() reads the whole body into memory before parsing.
            return templateParser.parseTemplate(response.body()!!.string())
        } else {
            throw FacadeRequestException.fromCode(code = response.code(), message = response.message())
        }
    }

    private fun validateResponse(response: Response<*>) {
        if (response.body() == null) {
            throw MalformedResponseBody(
                e = IllegalArgumentException("Response body was null")
            )
        }
    }
}
