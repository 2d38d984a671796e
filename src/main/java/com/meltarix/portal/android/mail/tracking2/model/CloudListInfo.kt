/*
 * Optional folder type and list layout, both defaulting to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class CloudListInfo(
    val folderType: String? = null,
    val listLayout: String? = null
) : AdditionalTracking2Info
