/*
 * Reads the raw body into OnePagerDTO and converts it to OnePagerContent, following the same steps
 * as MultiLandingPageParser. TemplateParser uses it for the one-pager template.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager.OnePagerContent
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.OnePagerDTO

internal class OnePagerParser : BaseParser() {
    override fun parse(
        objectMapper: ObjectMapper,
        stringRawBody: String
    ): ContentBase {
        val multiLandingPageDTO = objectMapper.readValue(stringRawBody, OnePagerDTO::class.java)
        // An IllegalArgumentException from content creation becomes MalformedResponseBody. Mapping
        // errors from readValue are raised outside the try and pass through as thrown.
        return try {
            OnePagerContent.createFrom(multiLandingPageDTO)
        } catch (e: IllegalArgumentException) {
            throw MalformedResponseBody(e, "Response body was invalid")
        }
    }
}
