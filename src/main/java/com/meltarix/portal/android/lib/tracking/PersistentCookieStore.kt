package com.meltarix.portal.android.lib.tracking

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Keeps the cookies of the tracking servers in the app's preferences, so they survive restarts.
 * While cookies are off (the user opted out), none are sent and none are kept.
 */
class PersistentCookieStore(context: Context) : CookieJar {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Volatile
    private var useCookies = true

    fun setUseCookies(useCookies: Boolean) {
        this.useCookies = useCookies
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (!useCookies) return
        val editor = preferences.edit()
        cookies.forEach { cookie ->
            val key = keyOf(cookie)
            if (cookie.expiresAt < System.currentTimeMillis()) {
                editor.remove(key)
            } else {
                editor.putString(key, "${url.scheme}://${cookie.domain}${cookie.path}|$cookie")
            }
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (!useCookies) return emptyList()
        val now = System.currentTimeMillis()
        return preferences.all.values.mapNotNull { stored ->
            val (origin, header) = (stored as? String)?.split('|', limit = 2)?.takeIf { it.size == 2 } ?: return@mapNotNull null
            val originUrl = origin.toHttpUrlOrNull() ?: return@mapNotNull null
            Cookie.parse(originUrl, header)
        }.filter { it.expiresAt >= now && it.matches(url) }
    }

    private fun keyOf(cookie: Cookie) = "${cookie.domain}|${cookie.path}|${cookie.name}"

    private companion object {
        const val PREFERENCES_NAME = "tracking_cookies"
    }
}
