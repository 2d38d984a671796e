package com.meltarix.portal.android.lib.network

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A URL-encoded form body whose content type names its charset:
 * "application/x-www-form-urlencoded; charset=utf-8".
 */
class FormBodyWithUtf8 private constructor(private val formBody: FormBody) : RequestBody() {

    override fun contentType() = CONTENT_TYPE

    override fun contentLength(): Long = formBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        formBody.writeTo(sink)
    }

    class Builder {
        private val builder = FormBody.Builder(Charsets.UTF_8)

        fun add(name: String, value: String): Builder = apply { builder.add(name, value) }

        fun build(): RequestBody = FormBodyWithUtf8(builder.build())
    }

    private companion object {
        val CONTENT_TYPE = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
    }
}
