package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Expresses the account details.
 *
 * @param isDefaultAccount Indicates whether the account is the default account.
 * @param hasAccountImage Indicates whether the account has an account image.
 * @param permissions The permissions for the account.
 * @param oneinboxStatus The status for oneinbox.
 * @param loadExternalContent Indicates whether external content is allowed to be loaded or not.
 */
data class AccountSettingsRepresentationV1(
    @get:JsonProperty("isDefaultAccount")
    val isDefaultAccount: Boolean? = null,

    @get:JsonProperty("hasAccountImage")
    val hasAccountImage: Boolean? = null,

    @get:JsonProperty("permissions")
    val permissions: List<PermissionRepresentationV1>? = null,

    @get:JsonProperty("oneinboxStatus")
    val oneinboxStatus: Any? = null,

    @get:JsonProperty("loadExternalContent")
    val loadExternalContent: Boolean? = null
)
