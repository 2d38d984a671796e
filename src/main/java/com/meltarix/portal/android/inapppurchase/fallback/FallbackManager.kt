package com.meltarix.portal.android.inapppurchase.fallback

import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser

/**
 * Provides fallback data, which could be shown to the user, by parsing a given fallback json.
 *
 * @property templateParser parses a template for product.
 */
class FallbackManager(private val templateParser: TemplateParser) {

    /**
     * Tries to parse fallback data and returns the result.
     *
     * @return parsed fallback data.
     * @throws JsonMappingException if fallback json can't be parsed.
     */
    @Throws(JsonMappingException::class)
    fun readFallbackJson(fallbackJson: String): ContentBase {
        // Parsing is left entirely to templateParser and nothing is caught here, so a fallback
        // json that cannot be parsed fails in the caller.
        return templateParser.parseTemplate(fallbackJson)
    }
}
