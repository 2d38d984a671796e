package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * @param versionInt the version name as a number (see [CocosContextBuilder])
 * @param versionBuild the version code
 * @param cacheLanguageTag e.g. "de_DE"
 * @param cacheCountry ISO 3166 alpha-3 code, e.g. "DEU"
 */
data class App(
    @get:JsonProperty("name") val name: String,
    @get:JsonProperty("version") val version: String,
    @get:JsonProperty("versionInt") val versionInt: Int,
    @get:JsonProperty("versionBuild") val versionBuild: Int,
    @get:JsonProperty("cacheLanguageTag") val cacheLanguageTag: String,
    @get:JsonProperty("cacheCountry") val cacheCountry: String?,
    @get:JsonProperty("brand") val brand: AppBrand,
    @get:JsonProperty("isDebug") val isDebug: Boolean,
    @get:JsonProperty("accountCount") val accountCount: Int,
    @get:JsonProperty("properties") val properties: Map<String, Any>,
)
