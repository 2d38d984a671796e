/*
 * Top-level multi landing page response that MultiLandingPageParser reads into. templateId binds
 * directly to Template, and content and debugInfo are nested objects.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.DebugInfoDTO

data class MultiLandingPageDTO @JsonCreator constructor(
    @JsonProperty("templateId")
    val templateId: Template,
    @JsonProperty("content")
    val content: MultiLandingPageContentDTO,
    @JsonProperty("debugInfo")
    val debugInfo: DebugInfoDTO
)
