/*
 * Maps the layout ids sent in JSON to enum constants, both when Jackson binds a field through the
 * annotated names and when code looks an id up by string.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonProperty

enum class Template {
    @JsonProperty("onePager") ONE_PAGER,
    @JsonProperty("multiLandingPage") MULTI_LANDING_PAGE,
    @JsonProperty("singleLandingPage") SINGLE_LANDING_PAGE,
    @JsonProperty("multiLandingMultiOfferPage") MULTI_LANDING_MULTI_OFFER_PAGE;

    companion object {
        /**
         * The match is exact and case-sensitive, so "onePager" gives ONE_PAGER while "OnePager"
         * throws IllegalStateException.
         */
        fun getTemplateById(templateId: String) = when (templateId) {
            "onePager" -> ONE_PAGER
            "singleLandingPage" -> SINGLE_LANDING_PAGE
            "multiLandingPage" -> MULTI_LANDING_PAGE
            "multiLandingMultiOfferPage" -> MULTI_LANDING_MULTI_OFFER_PAGE
            else -> throw IllegalStateException("Not supported template: $templateId")
        }
    }
}
