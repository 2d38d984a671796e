/*
 * Shared contract for the template parsers: from the shared ObjectMapper and the raw JSON body,
 * produce a ContentBase.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase

abstract class BaseParser {
    abstract fun parse(
        objectMapper: ObjectMapper,
        stringRawBody: String
    ): ContentBase
}
