/*
 * Describes the product, sales funnel, partner and discount behind a sale as flat optional
 * strings, each written by Jackson under its own JSON key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so callers can set only what they know, and the data class copy()
 * adds values to an existing instance.
 */
data class ProductSalesInfoRepresentationV1 (
    @get:JsonProperty("productGroupId")
    val productGroupId: kotlin.String? = null,

    @get:JsonProperty("productGroupName")
    val productGroupName: kotlin.String? = null,

    @get:JsonProperty("productName")
    val productName: kotlin.String? = null,

    @get:JsonProperty("offerId")
    val offerId: kotlin.String? = null,

    @get:JsonProperty("sku")
    val sku: kotlin.String? = null,

    @get:JsonProperty("funnelId")
    val funnelId: kotlin.String? = null,

    @get:JsonProperty("funnelName")
    val funnelName: kotlin.String? = null,

    @get:JsonProperty("funnelEntryPoint")
    val funnelEntryPoint: kotlin.String? = null,

    @get:JsonProperty("partnerId")
    val partnerId: kotlin.String? = null,

    @get:JsonProperty("partnerName")
    val partnerName: kotlin.String? = null,

    @get:JsonProperty("discountId")
    val discountId: kotlin.String? = null
)
