package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context

/**
 * Remembers which attention indicators (dots) the host has displayed.
 */
class AttentionMessageStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isAttentionIndicatorDisplayed(attentionMessageId: Int): Boolean =
        preferences.getBoolean(KEY_DISPLAYED_PREFIX + attentionMessageId, false)

    fun setAttentionIndicatorDisplayed(attentionMessageId: Int) {
        preferences.edit().putBoolean(KEY_DISPLAYED_PREFIX + attentionMessageId, true).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "attention_messages"
        const val KEY_DISPLAYED_PREFIX = "displayed."
    }
}
