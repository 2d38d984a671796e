/*
 * Top-level one-pager response that OnePagerParser reads into. templateId binds directly to
 * Template, content holds the toggles, and debugInfo holds the nested debug object.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.DebugInfoDTO

data class OnePagerDTO @JsonCreator constructor(
    @JsonProperty("templateId")
    val templateId: Template,
    @JsonProperty("content")
    val content: OnePagerContentDTO,
    @JsonProperty("debugInfo")
    val debugInfo: DebugInfoDTO
)
