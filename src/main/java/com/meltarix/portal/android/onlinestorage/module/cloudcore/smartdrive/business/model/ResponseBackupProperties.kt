/*
 * Jackson reads a backup folder name and its index, skipping unknown keys. Either value stays null
 * when it is missing.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBackupProperties(
    @JsonProperty("backupfolder") val backupFolder: String? = null,
    @JsonProperty("backupfolderindex") val index: Int? = null
)
