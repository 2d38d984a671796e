package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * The attention messages of the cloud module; the config service enables them by id.
 */
enum class AttentionMessages(val attentionMessage: AttentionMessage) {
    /** The dot on the cloud entry of the navigation that leads to the in-home onboarding; no text. */
    ONBOARDING_DOT(AttentionMessage(id = 1, title = "", text = "")),
}
