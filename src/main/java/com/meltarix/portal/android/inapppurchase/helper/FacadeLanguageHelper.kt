package com.meltarix.portal.android.inapppurchase.helper

import java.util.Locale

/**
 * A class can find out android system language and adapts it to facade language accepted formats.
 */
internal class FacadeLanguageHelper {

    /**
     * Reads system language.
     * @return a string which represents current system language.
     */
    fun getDeviceLanguage(): String {
        // The default locale's language is matched case-insensitively; any language outside the
        // list gets FALLBACK_LANGUAGE.
        return SUPPORTED_LANGUAGES.find { it.equals(Locale.getDefault().language, true) }
            ?: FALLBACK_LANGUAGE
    }

    private companion object {
        /**
         * Passing each code through Locale keeps the entries in the same form that
         * Locale.getDefault().language returns.
         */
        private val SUPPORTED_LANGUAGES = listOf(
            "en",
            "de",
            "es",
            "fr"
        ).map { Locale(it).language }

        private const val FALLBACK_LANGUAGE = "en"
    }
}
