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

    /** The ids of the messages the config service enables; none until it has answered. */
    var enabledAttentionMessageIds: Set<Int>
        get() = preferences.getStringSet(KEY_ENABLED_IDS, emptySet())!!.mapNotNull { it.toIntOrNull() }.toSet()
        set(value) {
            preferences.edit().putStringSet(KEY_ENABLED_IDS, value.map { it.toString() }.toSet()).apply()
        }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "attention_messages"
        const val KEY_DISPLAYED_PREFIX = "displayed."
        const val KEY_ENABLED_IDS = "enabledIds"
    }
}
