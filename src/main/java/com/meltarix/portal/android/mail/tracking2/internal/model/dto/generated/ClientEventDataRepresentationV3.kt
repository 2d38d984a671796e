/*
 * Holds one client tracking event as a Jackson-mapped value object. Only clientTimestamp and
 * businessEventType have to be supplied. Every other property is nullable and defaults to null, so
 * an event carries just the context blocks that apply to it. Each @get:JsonProperty annotation is
 * placed on the generated getter, so the JSON key stays fixed even if a Kotlin property is
 * renamed. The nested LoginReason enum pins its wire tokens the same way.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being a data class, equality, hashCode and copy() compare all the properties listed below.
 * Callers should use named arguments, because the long list of same-typed String? parameters at
 * the end is easy to misorder positionally. Because the timestamp is a BigDecimal, fractional
 * values keep their exact decimal digits through serialization.
 */
data class ClientEventDataRepresentationV3(

  @get:JsonProperty("clientTimestamp")
 val clientTimestamp: java.math.BigDecimal,

  @get:JsonProperty("businessEventType")
 val businessEventType: String,

  @get:JsonProperty("userHttpRequest") val userHttpRequest: UserHttpRequestRepresentationV1? = null,

  @get:JsonProperty("loginReason") val loginReason: LoginReason? = null,

  @get:JsonProperty("clientInfo") val clientInfo: ClientInfoRepresentationV1? = null,

  @get:JsonProperty("clientSideMasterData") val clientSideMasterData: ClientSideMasterDataRepresentationV1? = null,

  @get:JsonProperty("legacyUserIds") val legacyUserIds: LegacyUserIdRepresentationV1? = null,

  @get:JsonProperty("processInfo") val processInfo: ProcessInfoRepresentationV1? = null,

  @get:JsonProperty("legacyParameters") val legacyParameters: LegacyParametersRepresentationV1? = null,

  @get:JsonProperty("productSalesInfo") val productSalesInfo: ProductSalesInfoRepresentationV1? = null,

  @get:JsonProperty("campaigns") val campaigns: List<CampaignRepresentationV1>? = null,

  @get:JsonProperty("cloudInfo") val cloudInfo: CloudInfoRepresentationV1? = null,

  @get:JsonProperty("mailListInfo") val mailListInfo: MailListInfoRepresentationV1? = null,

  @get:JsonProperty("mailMessagesInfo") val mailMessagesInfo: List<MailMessageInfoRepresentationV1>? = null,

  @get:JsonProperty("teasersInfo") val teasersInfo: TeasersBlockInfoRepresentationV1? = null,

  @get:JsonProperty("teaserItem") val teaserItem: TeaserItemRepresentationV1? = null,

  @get:JsonProperty("layoutInfo") val layoutInfo: LayoutInfoRepresentationV1? = null,

  @get:JsonProperty("alertInfo") val alertInfo: AlertInfoRepresentationV1? = null,

  @get:JsonProperty("notificationInfo") val notificationInfo: NotificationInfoRepresentationV1? = null,

  @get:JsonProperty("editorialInfo") val editorialInfo: EditorialInfoRepresentationV1? = null,

  @get:JsonProperty("videoInfo") val videoInfo: VideoInfoRepresentationV1? = null,

  @get:JsonProperty("smartInboxComponent") val smartInboxComponent: SmartInboxComponentRepresentationV1? = null,

  @get:JsonProperty("reachInfo") val reachInfo: ReachInfoRepresentationV1? = null,

  @get:JsonProperty("designInfo") val designInfo: DesignInfoRepresentationV1? = null,

  @get:JsonProperty("affectedFiles") val affectedFiles: List<FileInfoRepresentationV1>? = null,

  @get:JsonProperty("trackingSoftware") val trackingSoftware: TrackingSoftwareRepresentationV2? = null,

  @get:JsonProperty("variantInfo") val variantInfo: VariantInfoRepresentationV1? = null,

  @get:JsonProperty("visitInfo") val visitInfo: VisitInfoRepresentationV1? = null,

  @get:JsonProperty("technicalEventInfo") val technicalEventInfo: TechnicalEventInfoRepresentationV1? = null,

  @get:JsonProperty("thirdPartyParameters") val thirdPartyParameters: List<ThirdPartyParameterRepresentationV1>? = null,

  @get:JsonProperty("uaId") val uaId: String? = null,

  @get:JsonProperty("euConsentV2") val euConsentV2: String? = null,

  @get:JsonProperty("contentLanguage") val contentLanguage: String? = null,

  @get:JsonProperty("appEnvironment") val appEnvironment: String? = null,

  @get:JsonProperty("softwareName") val softwareName: String? = null,

  @get:JsonProperty("softwareVersion") val softwareVersion: String? = null,

  @get:JsonProperty("applicationArea") val applicationArea: String? = null,

  @get:JsonProperty("contentName") val contentName: String? = null,

  @get:JsonProperty("pageType") val pageType: String? = null,

  @get:JsonProperty("brand") val brand: String? = null,

  @get:JsonProperty("contentCountry") val contentCountry: String? = null
        ) {

  // Each constant carries its wire token twice: once in the annotation, which Jackson uses to read
  // and write JSON, and once in value, for code that needs the plain string. The two must be
  // changed together.
  enum class LoginReason(val value: String) {
    
    /**
     * With Jackson's default settings, deserializing a token that matches none of these
     * annotations fails rather than yielding null.
     */
    @JsonProperty("APPINSTALLED")
    APPINSTALLED("APPINSTALLED"),
    
    @JsonProperty("ACCOUNTADDED")
    ACCOUNTADDED("ACCOUNTADDED"),
    
    @JsonProperty("RELOGIN")
    RELOGIN("RELOGIN"),
    
    /**
     * This is the final constant. A newly added reason needs both its own annotation and a
     * matching value string.
     */
    @JsonProperty("WEBLOGIN")
    WEBLOGIN("WEBLOGIN")
        
  }

}
