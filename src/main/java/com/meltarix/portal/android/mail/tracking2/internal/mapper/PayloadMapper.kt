/*
 * Turns tracking payload models into generated DTOs and serializes them to a JSON string.
 * Payload.toDto picks one of four builders by payload subtype. Each builder adds an event header
 * and optional debug info, and fills event details through toAppEventDataRepresentation, which
 * assembles the nested client event data from many private toRepresentation extensions. A single
 * shared objectMapper drops null fields and keeps "is"-prefixed boolean getter names. When
 * PremiumEvents is present, its values take precedence for media code and product sales info.
 */
package com.meltarix.portal.android.mail.tracking2.internal.mapper

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.meltarix.portal.android.mail.tracking2.internal.model.ExposeEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.TechnicalEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AccountSettingsRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AlertInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AlertItemRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppEventDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppScreenViewEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserInteractionInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientEventDataRepresentationV3
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientFeatureRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientSideMasterDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DebugInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.EventHeaderRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LayoutInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LegacyUserIdRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailMessageInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MobileDeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.OneinboxStatus
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ProductSalesInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ReachInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxComponentRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxOrderRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxShipmentRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ThirdPartyParameterRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TrackingSoftwareRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.UserHttpRequestRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VariantInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VisitInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.AccountSettingsData
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertItem
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxOrderInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxShipmentInfo
import com.meltarix.portal.android.mail.tracking2.model.ThirdPartyPartnerInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import java.math.BigDecimal

/**
 * Built once, when first used, and shared by every serialization in this module, so any change to
 * its configuration affects the JSON of every payload type.
 */
internal val objectMapper =
    ObjectMapper().apply {
        // With NON_NULL, any optional DTO property left null is left out of the JSON instead of
        // being written as null. For example, debugInfo disappears whenever a payload has no
        // debugData.
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
        // Boolean getters starting with "is" keep their full method name as the JSON property name
        setPropertyNamingStrategy(object : PropertyNamingStrategy() {
            // Covers both the primitive boolean class, which Kotlin's Boolean maps to, and the
            // boxed java.lang.Boolean, so getters for both non-null and nullable Boolean
            // properties are matched.
            private val booleanTypes: List<Class<*>?> = listOf(
                Boolean::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType
            )

            // Jackson calls this for each getter while it inspects a class, with defaultName being
            // the name it would use otherwise. A property isUnread compiles to a getter
            // isUnread(), which Jackson would normally rename to "unread"; here it stays
            // "isUnread".
            override fun nameForGetterMethod(
                config: MapperConfig<*>?,
                method: AnnotatedMethod,
                defaultName: String
            ): String {
                // Both checks are needed: a method whose name starts with "is" but returns a
                // non-boolean type keeps Jackson's default name.
                if (booleanTypes.contains(method.rawReturnType) && method.name.startsWith("is")) {
                    return method.name!!
                }
                // The base strategy returns defaultName unchanged, so every getter other than the
                // boolean "is" case keeps Jackson's usual naming.
                return super.nameForGetterMethod(config, method, defaultName)
            }
        })
    }

/**
 * Every ClientEventDataRepresentationV3 built below reuses this one instance as its
 * trackingSoftware value.
 */
private val trackingSoftwareRepresentation = TrackingSoftwareRepresentationV2(
    name = "direct",
    version = "2.0"
)

/**
 * Because this when is used as an expression and has no else branch, the code stops compiling when
 * a Payload subtype has no branch here. Any serialization exception from writeValueAsString
 * reaches the caller, because nothing here catches it.
 */
internal fun Payload.toDto(): String {
    val dto = objectMapper.writeValueAsString(
        when (this) {
            is ScreenViewEventPayload -> toAppScreenViewEventRepresentation()
            is ExposeEventPayload -> toExposeEventRepresentation()
            is UserEventPayload -> toAppUserEventRepresentation()
            is TechnicalEventPayload -> toTechnicalEventRepresentation()
        }
    )
    return dto
}

/**
 * Passes eventType but no mediaCode, so the media code can only come from premiumEvents. Screen
 * views carry a screenName and no userInteractionInfo.
 */
internal fun ScreenViewEventPayload.toAppScreenViewEventRepresentation(): AppScreenViewEventRepresentationV1 {
    return AppScreenViewEventRepresentationV1(
        objectType = type,
        eventDetails = eventPayloadData.toAppEventDataRepresentation(eventType = eventType),
        screenName = screenName,
        eventHeader = EventHeaderRepresentationV2(eventId = header.eventId),
        debugInfo = debugInfo?.debugData?.let { DebugInfoRepresentationV1(debugData = it) }
    )
}

/**
 * Passes mediaCode but no eventType, so eventDetails.eventType stays null and is left out of the
 * JSON. Produces the same DTO type as user events.
 */
internal fun ExposeEventPayload.toExposeEventRepresentation(): AppUserEventRepresentationV1 {
    return AppUserEventRepresentationV1(
        objectType = type,
        eventDetails = eventPayloadData.toAppEventDataRepresentation(mediaCode = mediaCode),
        userInteractionInfo = userInteractionInfo.toRepresentation(),
        eventHeader = EventHeaderRepresentationV2(eventId = header.eventId),
        debugInfo = debugInfo?.debugData?.let { DebugInfoRepresentationV1(debugData = it) }
    )
}

/**
 * Takes the event type from userInteractionInfo rather than from the payload itself, and passes
 * the payload's mediaCode as the fallback.
 */
internal fun UserEventPayload.toAppUserEventRepresentation(): AppUserEventRepresentationV1 {
    return AppUserEventRepresentationV1(
        objectType = type,
        eventDetails = eventPayloadData.toAppEventDataRepresentation(
            eventType = userInteractionInfo.eventType,
            mediaCode = mediaCode
        ),
        userInteractionInfo = userInteractionInfo.toRepresentation(),
        eventHeader = EventHeaderRepresentationV2(eventId = header.eventId),
        debugInfo = debugInfo?.debugData?.let { DebugInfoRepresentationV1(debugData = it) }
    )
}

/**
 * clientFeatures becomes one ClientFeatureRepresentationV1 per map entry, in the map's iteration
 * order. A null map stays null and is omitted, while an empty map gives an empty list, which is
 * written as [].
 */
private fun ClientEventData.toRepresentation(): ClientInfoRepresentationV1 = ClientInfoRepresentationV1(
    deviceInfo = DeviceInfoRepresentationV1(
        screenHeight = clientInfo.screenHeight,
        screenPPI = clientInfo.screenPpi,
        screenWidth = clientInfo.screenWidth,
        clientOperatingSystem = clientInfo.deviceInfo.clientOS,
        deviceLanguage = clientInfo.deviceLanguage,
        screenOrientation = clientInfo.screenOrientation.value
    ),
    connectionType = clientInfo.connectionType,
    clientFeatures = clientInfo.clientFeatures?.map { feature ->
        ClientFeatureRepresentationV1(featureName = feature.key, featureSupport = feature.value)
    }
)

/**
 * Passes neither eventType nor mediaCode, so eventType is always null and mediaCode comes only
 * from premiumEvents.
 */
internal fun TechnicalEventPayload.toTechnicalEventRepresentation(): AppUserEventRepresentationV1 {
    return AppUserEventRepresentationV1(
        objectType = this.type,
        eventDetails = this.eventPayloadData.toAppEventDataRepresentation(),
        userInteractionInfo = this.userInteractionInfo.toRepresentation(),
        eventHeader = EventHeaderRepresentationV2(eventId = this.header.eventId),
        debugInfo = this.debugInfo?.debugData?.let { DebugInfoRepresentationV1(debugData = it) }
    )
}

/**
 * The mediaCode argument is only a fallback. If premiumEvents.mediaCode is "A" and the argument is
 * "B", the result is "A". If premiumEvents or its mediaCode is null, the result is "B". If both
 * are null, the field is omitted.
 */
internal fun EventPayloadData.toAppEventDataRepresentation(
    eventType: String? = null,
    mediaCode: String? = null
): AppEventDataRepresentationV1 {
    // visitId is passed down because visit info lives inside the client event data, not at this
    // level.
    return AppEventDataRepresentationV1(
        clientEventData = this.appEventData.toClientEventDataRepresentation(this.visitId),
        screenViewId = this.screenViewId,
        mobileDeviceInfo = this.mobileDeviceInfo.toRepresentation(),
        eventType = eventType,
        mediaCode = this.appEventData.clientEventData.premiumEvents?.mediaCode ?: mediaCode,
        accountSettings = this.accountSettingsData.toRepresentation()
    )
}

/**
 * reachInfo, userHttpRequest and legacyUserIds are always built, even when their single field is
 * null.
 */
internal fun AppEventData.toClientEventDataRepresentation(visitId: String): ClientEventDataRepresentationV3 {
    // Values come from two sources: eventData supplies businessEventType, applicationArea,
    // contentName and pageType, and clientEventData supplies the rest, with enum-like fields
    // unwrapped through .value. mailMessagesInfo is always a list, written as [] when there are no
    // messages. When premiumEvents is non-null, its product sales info is used and
    // clientEventData.productSalesInfo is ignored, even if every premium field is null.
    // variantInfo and layoutInfo exist only when premiumEvents does.
    return ClientEventDataRepresentationV3(
        businessEventType = this.eventData.businessEventType.value,
        clientTimestamp = this.clientEventData.clientTimestamp.toBigDecimalTimestamp(),
        userHttpRequest = UserHttpRequestRepresentationV1(this.clientEventData.userHttpRequest.referrer),
        legacyUserIds = LegacyUserIdRepresentationV1(hashedAccountId = this.clientEventData.hashedAccountId),
        clientInfo = this.clientEventData.toRepresentation(),
        clientSideMasterData = this.clientEventData.clientSideMasterData?.let {
            // Built only when clientSideMasterData is present; otherwise the whole object is null
            // and omitted.
            ClientSideMasterDataRepresentationV1(
                userLevel = it.userLevel
                    .value
            )
        },
        cloudInfo = this.clientEventData.cloudListInfo?.toRepresentation(),
        mailListInfo = this.clientEventData.mailListInfo?.toRepresentation(),
        mailMessagesInfo = this.clientEventData.mailMessagesInfoList.toMailMessageInfoRepresentation(),
        reachInfo = ReachInfoRepresentationV1(agofCategory = this.clientEventData.agofCategory),
        uaId = this.clientEventData.uaId,
        visitInfo = VisitInfoRepresentationV1(visitId = visitId),
        alertInfo = this.clientEventData.alertInfo?.toRepresentation(),
        productSalesInfo = this.clientEventData.premiumEvents?.toProductSalesInfoRepresentation()
            ?: this.clientEventData.productSalesInfo?.toRepresentation(),
        trackingSoftware = trackingSoftwareRepresentation,
        variantInfo = this.clientEventData.premiumEvents?.toVariantInfoRepresentationV1(),
        thirdPartyParameters = this.clientEventData.thirdPartyPartnerInfo?.toRepresentation(),
        euConsentV2 = this.clientEventData.euConsentV2,
        layoutInfo = this.clientEventData.premiumEvents?.toLayoutInfoRepresentation(),
        appEnvironment = this.clientEventData.appEnvironment,
        softwareName = this.clientEventData.softwareName,
        softwareVersion = this.clientEventData.softwareVersion,
        applicationArea = this.eventData.applicationArea.value,
        contentName = this.eventData.contentName,
        pageType = this.eventData.pageType.value,
        brand = this.clientEventData.brand.value,
        smartInboxComponent = this.clientEventData.smartInboxComponentInfo?.toRepresentation()
    )
}

/**
 * The count and position arrive as strings and are parsed with toIntOrNull. For example, "3"
 * becomes 3, while "x", "" or null become null and are omitted, with no error raised.
 */
internal fun PremiumEvents.toLayoutInfoRepresentation(): LayoutInfoRepresentationV1 {
    return LayoutInfoRepresentationV1(
        contentLayout = this.contentLayout,
        layoutItemCount = this.subContentCount?.toIntOrNull(),
        layoutItemPosition = this.subContentIndex?.toIntOrNull()
    )
}

/**
 * The object is built even when contentVariant is null; with NON_NULL it is then written as an
 * empty JSON object rather than left out.
 */
internal fun PremiumEvents.toVariantInfoRepresentationV1(): VariantInfoRepresentationV1 {
    return VariantInfoRepresentationV1(contentVariant = this.contentVariant)
}

/**
 * Fills productName, offerId, sku, funnelId and funnelEntryPoint, whereas the ProductSalesInfo
 * path below fills only funnelEntryPoint and partnerName.
 */
internal fun PremiumEvents.toProductSalesInfoRepresentation(): ProductSalesInfoRepresentationV1 {
    return ProductSalesInfoRepresentationV1(
        productName = this.productName,
        offerId = this.offerId,
        sku = this.sku,
        funnelId = this.funnelId,
        funnelEntryPoint = this.funnelEntryPoint
    )
}

/**
 * Wraps the list details in an extra listInfo object, renaming folderType to cloudItemType and
 * listLayout to cloudListLayout.
 */
private fun CloudListInfo.toRepresentation(): CloudInfoRepresentationV1 {
    return CloudInfoRepresentationV1(
        listInfo = CloudListInfoRepresentationV1(
            cloudItemType = this.folderType,
            cloudListLayout = this.listLayout
        )
    )
}

/**
 * Several fields are renamed on the way: favoriteCount to favCount, renderedCount to
 * renderedMailsCount and inboxAdCount to adInItemCount.
 */
private fun MailListInfo.toRepresentation(): MailListInfoRepresentationV1 {
    return MailListInfoRepresentationV1(
        listType = this.listType,
        folderType = this.folderType,
        mailItemCount = this.mailItemCount,
        favCount = this.favoriteCount,
        unreadCount = this.unreadCount,
        renderedMailsCount = this.renderedCount,
        adInItemCount = this.inboxAdCount
    )
}

/**
 * Maps one DTO per message and keeps the input order. An empty list gives an empty list.
 */
private fun List<MailMessageInfo>.toMailMessageInfoRepresentation(): List<MailMessageInfoRepresentationV1> {
    return this.map { mailMessageInfo ->
        MailMessageInfoRepresentationV1(
            messageId = mailMessageInfo.mailId,
            messageUnreadStatus = mailMessageInfo.isUnread,
            messageFavoriteStatus = mailMessageInfo.isFavorite,
            messageAttachmentStatus = mailMessageInfo.hasAttachments,
            tdCheckerId = mailMessageInfo.tdCheckerId,
            tdSenderId = mailMessageInfo.tdSenderId
        )
    }
}

/**
 * clientOSVersion is written as appClientOs. All other fields keep their names.
 */
private fun MobileDeviceInfo.toRepresentation(): MobileDeviceInfoRepresentationV1 = MobileDeviceInfoRepresentationV1(
    deviceCode = this.deviceCode,
    deviceModel = this.deviceModel,
    osApiLevel = this.osApiLevel,
    appClientOs = this.clientOSVersion,
    maId = this.maId
)

/**
 * componentName is turned from null into "" by orEmpty, so it always appears in the JSON. Every
 * other null field here is omitted.
 */
private fun UserInteractionInfo.toRepresentation(): AppUserInteractionInfoRepresentationV1 =
    AppUserInteractionInfoRepresentationV1(
        componentPath = this.componentPath,
        componentName = this.componentName.orEmpty(),
        componentLabel = this.componentLabel,
        componentVariant = this.componentVariant,
        componentBadge = this.componentBadge,
        targetUrl = this.targetUrl,
        componentResultState = this.componentResultState,
        userAction = this.userAction,
        userActionObject = this.userActionObject
    )

/**
 * Maps each alert item field by field, keeping the input order.
 */
private fun List<AlertItem>.toAlertItemRepresentation(): List<AlertItemRepresentationV1> = this.map { item ->
    AlertItemRepresentationV1(
        alertName = item.alertName,
        alertLabel = item.alertLabel,
        alertType = item.alertType,
        alertUpdateTimestamp = item.alertUpdateTimestamp,
        alertState = item.alertState,
        alertCategory = item.alertCategory
    )
}

/**
 * A null alertItems gives a null alertsList, which is omitted. An empty alertItems gives [].
 */
private fun AlertInfo.toRepresentation(): AlertInfoRepresentationV1 = AlertInfoRepresentationV1(
    alertItemsCount = this.alertCount,
    alertsList = this.alertItems?.toAlertItemRepresentation(),
    alertsUnreadCount = this.alertUnreadCount
)

/**
 * Only funnelEntryPoint and partnerName are carried over from ProductSalesInfo.
 */
private fun ProductSalesInfo.toRepresentation(): ProductSalesInfoRepresentationV1 = ProductSalesInfoRepresentationV1(
    funnelEntryPoint = this.funnelEntryPoint,
    partnerName = this.partnerName
)

/**
 * Follows the nesting component to orders to shipments, mapping each level with its own
 * toRepresentation and keeping list order.
 */
private fun SmartInboxComponentInfo.toRepresentation(): SmartInboxComponentRepresentationV1 =
    SmartInboxComponentRepresentationV1(
        orders = this.smartInboxOrderInfos.map { order -> order.toRepresentation() },
        type = this.type
    )

/**
 * unreadMailCount is renamed to unreadCount, and each shipment is mapped in order.
 */
private fun SmartInboxOrderInfo.toRepresentation(): SmartInboxOrderRepresentationV1 = SmartInboxOrderRepresentationV1(
    shipments = this.shipments.map { shipment -> shipment.toRepresentation() },
    position = this.position,
    unreadCount = this.unreadMailCount,
    id = this.id
)

/**
 * carrier is renamed to trackingCarrier. The id and tracking states are copied as they are.
 */
private fun SmartInboxShipmentInfo.toRepresentation(): SmartInboxShipmentRepresentationV1 =
    SmartInboxShipmentRepresentationV1(
        id = this.id,
        trackingCarrier = this.carrier,
        trackingState = this.trackingState,
        trackingStateDetailed = this.trackingStateDetailed
    )

/**
 * hasAccountImage is copied as it is. The one-inbox state goes through the enum mapping below.
 */
private fun AccountSettingsData.toRepresentation(): AccountSettingsRepresentationV1 = AccountSettingsRepresentationV1(
    oneinboxStatus = this.oneInbox.toRepresentation(),
    hasAccountImage = hasAccountImage
)

/**
 * The when has no else branch, so a new OneInboxActivation constant stops compilation until it is
 * mapped here. ACTIVE and INACTIVE are renamed to ACTIVATED and DEACTIVATED.
 */
private fun OneInboxActivation.toRepresentation(): OneinboxStatus = when (this) {
    OneInboxActivation.ACTIVE -> OneinboxStatus.ACTIVATED
    OneInboxActivation.INACTIVE -> OneinboxStatus.DEACTIVATED
    OneInboxActivation.UNAVAILABLE -> OneinboxStatus.UNAVAILABLE
    OneInboxActivation.UNKNOWN -> OneinboxStatus.UNKNOWN
}

/**
 * A single partner info always becomes a one-element list. The constructor arguments are
 * positional, so their order must follow ThirdPartyParameterRepresentationV1's parameter order.
 */
private fun ThirdPartyPartnerInfo.toRepresentation(): List<ThirdPartyParameterRepresentationV1> =
    listOf(
        ThirdPartyParameterRepresentationV1(
            this.partnerName,
            this.name,
            this.piiGrade,
            this.value
        )
    )

/**
 * Converts milliseconds to seconds as a decimal, going through Double.toString. For example,
 * 1700000000123 becomes 1.700000000123E9, which BigDecimal parses as 1700000000.123.
 */
internal fun Long.toBigDecimalTimestamp() = BigDecimal((this.toDouble() / 1000).toString())
