package com.meltarix.portal.android.mail.tracking2.model

/**
 * Holds values for smartinbox tracking.
 *
 * @property type type of the smartinbox component.
 * @property smartInboxOrderInfos order infos of the component, empty by default.
 */
data class SmartInboxComponentInfo(
    val type: String,
    val smartInboxOrderInfos: List<SmartInboxOrderInfo> = emptyList(),
) : AdditionalTracking2Info
