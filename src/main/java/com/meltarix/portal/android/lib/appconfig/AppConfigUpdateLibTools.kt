package com.meltarix.portal.android.lib.appconfig

import android.content.Context
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Downloads the app's remote configuration file (a JSON object) and hands it to the app. The
 * download blocks; run it off the main thread.
 *
 * @param configUrl where the configuration is downloaded from
 * @param fallbackConfigUrl tried when the first download fails
 */
class AppConfigUpdateLibTools @JvmOverloads constructor(
    context: Context,
    private val configUrl: String,
    private val fallbackConfigUrl: String,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) {
    /**
     * Receives a downloaded configuration.
     */
    interface AppSpecificConfigListener {
        fun forceUpdateConfigReceived(config: JSONObject)
    }

    /**
     * Downloads the configuration now and hands it to the listener; a failed download is logged
     * and the listener is not called.
     */
    fun checkForUpdatesNow(listener: AppSpecificConfigListener) {
        val config = download(configUrl) ?: configUrl.takeIf { it != fallbackConfigUrl }?.let { download(fallbackConfigUrl) }
        config?.let { listener.forceUpdateConfigReceived(it) }
    }

    private fun download(url: String): JSONObject? = try {
        okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (response.isSuccessful) {
                JSONObject(response.body?.string().orEmpty())
            } else {
                Timber.w("The config download from %s answered %d", url, response.code)
                null
            }
        }
    } catch (e: IOException) {
        Timber.w(e, "The config download from %s failed", url)
        null
    } catch (e: JSONException) {
        Timber.w(e, "The config from %s is no JSON object", url)
        null
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "The config URL %s is not valid", url)
        null
    }
}
