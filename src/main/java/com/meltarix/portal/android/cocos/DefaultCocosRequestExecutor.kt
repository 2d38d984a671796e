package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import com.meltarix.portal.android.cocos.configurationtypes.GenericConfigurationType
import com.meltarix.portal.android.cocos.model.context.CocosContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException

/**
 * Looks a configuration up at the config service (CoCoS) over HTTP: the context of the
 * [cocosConfiguration] is posted to its endpoint, and the first document of the answer is read
 * into [resultType] with Jackson. The call blocks, so run it off the main thread.
 *
 * Request: `POST <endpoint>` with the content type [LOOKUP_CONTENT_TYPE] and the body
 * `{"bundleId", "configurationType", "draft", "client": {...}, "properties": {...}}`.
 * Answer: `{"mergeStatus": "SUCCESS", "lookupPayload": [{"document": {...}}]}`.
 *
 * @param useDraft whether the service should answer with the draft of the bundle
 */
class DefaultCocosRequestExecutor<T> @JvmOverloads constructor(
    private val cocosConfiguration: CocosConfiguration,
    private val resultType: CocosResultType<T>,
    private val useDraft: Boolean,
    private val configurationType: ConfigurationType = GenericConfigurationType(),
    private val okHttpClient: OkHttpClient = OkHttpClient()
) : CocosRequestExecutor<T> {

    private val objectMapper: ObjectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    override fun executeCocosRequest(callback: CocosCallback<T>) {
        val result = try {
            lookUp()
        } catch (exception: CocosException) {
            callback.onError(exception)
            return
        }
        callback.onSuccess(result)
    }

    @Throws(CocosException::class)
    private fun lookUp(): T {
        val request = try {
            buildRequest()
        } catch (exception: RuntimeException) {
            // A context the builder rejects, or an unusable endpoint URL.
            val cause = exception as? IllegalArgumentException ?: IllegalArgumentException(exception)
            throw CocosException("The look-up request of ${cocosConfiguration.getCocosBundleId()} could not be built", cause)
        } catch (exception: IOException) {
            throw CocosException("The look-up request of ${cocosConfiguration.getCocosBundleId()} could not be written", exception)
        }
        val answer = try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw CocosException("The config service answered ${response.code} for ${cocosConfiguration.getCocosBundleId()}")
                }
                response.body?.string().orEmpty()
            }
        } catch (exception: IOException) {
            throw CocosException("The look-up of ${cocosConfiguration.getCocosBundleId()} failed", exception)
        }
        return readDocument(answer)
    }

    private fun buildRequest(): Request {
        val body = LookupRequest(
            bundleId = cocosConfiguration.getCocosBundleId(),
            configurationType = configurationType.value,
            draft = useDraft,
            context = cocosConfiguration.getCocosContext()
        )
        val builder = Request.Builder()
            .url(cocosConfiguration.getCocosEndpointUrl())
            .header(HEADER_ACCEPT_CHARSET, "utf-8")
            .header(HEADER_USER_AGENT, cocosConfiguration.getDefaultUserAgent())
            .post(objectMapper.writeValueAsString(body).toRequestBody(LOOKUP_CONTENT_TYPE.toMediaType()))
        cocosConfiguration.getXUiAppHeader()?.let { builder.header(HEADER_X_UI_APP, it) }
        return builder.build()
    }

    @Throws(CocosException::class)
    private fun readDocument(answer: String): T {
        val root: JsonNode = try {
            objectMapper.readTree(answer)
        } catch (exception: IOException) {
            throw CocosException("The answer of the config service is no JSON", IllegalArgumentException(exception))
        }
        val mergeStatus = root.path(FIELD_MERGE_STATUS).asText()
        if (mergeStatus != MERGE_STATUS_SUCCESS) {
            throw CocosException("The config service could not merge ${cocosConfiguration.getCocosBundleId()}: $mergeStatus")
        }
        val document = root.path(FIELD_LOOKUP_PAYLOAD).path(0).path(FIELD_DOCUMENT)
        if (document.isMissingNode || document.isNull) {
            throw CocosException("The answer of the config service holds no document")
        }
        return try {
            objectMapper.convertValue(document, resultType.javaType)
        } catch (exception: IllegalArgumentException) {
            throw CocosException("The document of ${cocosConfiguration.getCocosBundleId()} could not be read", exception)
        }
    }

    private class LookupRequest(
        @get:JsonProperty("bundleId") val bundleId: String,
        @get:JsonProperty("configurationType") val configurationType: String,
        @get:JsonProperty("draft") val draft: Boolean,
        @get:JsonUnwrapped val context: CocosContext
    )

    companion object {
        const val LOOKUP_CONTENT_TYPE = "application/vnd.com.meltarix.cocos.lookup-v1+json"
        private const val HEADER_ACCEPT_CHARSET = "Accept-Charset"
        private const val HEADER_USER_AGENT = "User-Agent"
        private const val HEADER_X_UI_APP = "X-UI-APP"
        private const val FIELD_MERGE_STATUS = "mergeStatus"
        private const val FIELD_LOOKUP_PAYLOAD = "lookupPayload"
        private const val FIELD_DOCUMENT = "document"
        private const val MERGE_STATUS_SUCCESS = "SUCCESS"
    }
}
