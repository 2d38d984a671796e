package com.meltarix.portal.android.onlinestorage.utils

import android.net.Uri

private const val SOURCE_PARAMETER = "source"
private const val SOURCE_VALUE = "android_app"

/** The URL with `source=android_app` added, so the web page knows it was opened from the app. */
fun String.addSourceParameterToUrl(): String =
    Uri.parse(this).buildUpon().appendQueryParameter(SOURCE_PARAMETER, SOURCE_VALUE).build().toString()

/** Call form of [String.addSourceParameterToUrl] with the URL as argument. */
@JvmName("addSourceParameterToUrlOf")
fun addSourceParameterToUrl(url: String): String = url.addSourceParameterToUrl()
