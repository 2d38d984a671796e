/*
 * Compares the held locale's language with another language code, ignoring case, after passing
 * that code through Locale.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import java.util.Locale

class LocaleUseCase constructor(
    private val locale: Locale
) {
    val language: String
        get() = locale.language

    fun matchesLocale(language: String): Boolean =
        this.language.equals(Locale(language).language, true)
}
