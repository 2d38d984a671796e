/*
 * Reads a raw body into MultiLandingPageDTO with the supplied mapper, then builds
 * MultiLandingPageContent from it. TemplateParser picks this parser for three of its four
 * templates.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.MultiLandingPageContent
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.MultiLandingPageDTO

internal class MultiLandingPageParser : BaseParser() {
    override fun parse(
        objectMapper: ObjectMapper,
        stringRawBody: String
    ): ContentBase {
        val multiLandingPageDTO = objectMapper.readValue(stringRawBody, MultiLandingPageDTO::class.java)
        // Only content-creation failures are wrapped here. Jackson errors from readValue above
        // propagate unchanged, while an IllegalArgumentException becomes MalformedResponseBody
        // carrying the cause.
        return try {
            MultiLandingPageContent.createFrom(multiLandingPageDTO)
        } catch (e: IllegalArgumentException) {
            throw MalformedResponseBody(e, "Response body was invalid")
        }
    }
}
