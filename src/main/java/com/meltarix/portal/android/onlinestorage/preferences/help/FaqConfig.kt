/*
 * Stores the FAQ config as JSON in the app's private shared preferences and reads it back as a
 * list of FAQ elements. setFaqConfig serializes the whole config with a Kotlin-aware Jackson
 * mapper. getFaqElements parses the stored string again on every call and falls back to an empty
 * elements array when nothing has been saved yet.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

internal class FaqConfig(context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()

    fun setFaqConfig(faq: FaqCocosConfig) {
        val json = objectMapper.writeValueAsString(faq)

        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // following read already sees the new JSON.
        preferences.edit().putString(KEY_FAQ, json).apply()
    }

    /**
     * A stored config whose elements is null also yields an empty list.
     */
    fun getFaqElements(): List<FaqElement> = getFaqConfig().elements ?: emptyList()

    private fun getFaqConfig(): FaqCocosConfig {
        val jsonFaq = preferences.getString(KEY_FAQ, FALLBACK_EMPTY_JSON)

        // Stored text that is not valid JSON for FaqCocosConfig makes readValue throw.
        return objectMapper.readValue<FaqCocosConfig>(jsonFaq!!)
    }

    companion object {
        private const val KEY_FAQ = "KEY_HELP_SCREEN_FAQ"

        // used when no FAQ config has been stored yet, so an empty list is returned
        private const val FALLBACK_EMPTY_JSON = "{\"elements\": []}"
    }
}
