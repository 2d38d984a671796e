/*
 * Reads the templateId field from a raw JSON body, resolves it to a Template and hands the whole
 * body to the matching parser. The body is parsed twice: first as a tree to find the template,
 * then again by the chosen parser into its DTO.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template

class TemplateParser() {
    /**
     * Each TemplateParser has one mapper, which it passes to every parser it creates.
     */
    private val objectMapper: ObjectMapper = JacksonConfig.createObjectMapper()

    internal fun parseTemplate(
        stringRawBody: String
    ): ContentBase {
        val jsonNode = objectMapper.readTree(stringRawBody)
        val templateString = jsonNode["templateId"].asText()
        val template = Template.getTemplateById(templateString)
        return getParserByTemplate(template).parse(objectMapper, stringRawBody)
    }

    private fun getParserByTemplate(template: Template): BaseParser {
        return when (template) {
            Template.MULTI_LANDING_PAGE -> MultiLandingPageParser()
            Template.SINGLE_LANDING_PAGE -> MultiLandingPageParser()
            Template.MULTI_LANDING_MULTI_OFFER_PAGE -> MultiLandingPageParser()
            Template.ONE_PAGER -> OnePagerParser()
        }
    }
}
