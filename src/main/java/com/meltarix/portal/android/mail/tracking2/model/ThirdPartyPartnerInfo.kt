/*
 * Partner record implementing AdditionalTracking2Info, where all four string fields are required
 * and non-null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class ThirdPartyPartnerInfo(
    val name: String,
    val partnerName: String,
    val piiGrade: String,
    val value: String
) : AdditionalTracking2Info
