/*
 * Builds an OkHttp POST request that sends a bearer token and form fields to a login URL, and
 * classifies redirect Location headers as failed, broken or successful. The fail and error URLs
 * are picked from the brand id at construction. They are sent in the form and also used by the
 * prefix checks, so the request and its checks always use the same URLs.
 */
package com.meltarix.portal.android.lib.ott

import android.util.Base64
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import java.nio.charset.StandardCharsets
import okhttp3.Request

data class OttRequest @JvmOverloads constructor(
    private val accessToken: String,
    private val serviceId: String? = null,
    private val loginUrl: String,
    private val brand: Int,
    private val confirmationId: String? = null,
    private val successUrl: String? = null,
    private val sharedLogin: Boolean = false,
    private val handoverSharedLogin: Boolean = false
) {
    // Brand ids without a known login page get no fail/error URL.
    private val failUrl: String? = when (brand) {
        0 -> FAIL_URL_GMX_COM

        1 -> FAIL_URL_WEB_DE

        2 -> FAIL_URL_MAIL_COM

        5 -> FAIL_URL_GMX_NET

        // Brand 6 reuses brand 0's fail URL, and errorUrl below follows the same mapping.
        6 -> FAIL_URL_GMX_COM
        else -> null
    }

    private val errorUrl: String? = when (brand) {
        0 -> ERROR_URL_GMX_COM

        1 -> ERROR_URL_WEB_DE

        2 -> ERROR_URL_MAIL_COM

        5 -> ERROR_URL_GMX_NET

        6 -> ERROR_URL_GMX_COM
        else -> null
    }

    /**
     * Property initializers run in declaration order, so failUrl and errorUrl are already set when
     * this runs; moving value above them would let it read null. The request is built once per
     * instance.
     */
    val value: Request = run {
        Request.Builder().apply {
            addHeader("Authorization", "Bearer $accessToken")

            url(loginUrl)
            val formBuilder =
                FormBodyWithUtf8.Builder()
            if (!serviceId.isNullOrEmpty()) {
                formBuilder.add(FORM_PARAM_SERVICE_ID, serviceId)
            }
            if (!successUrl.isNullOrEmpty()) {
                formBuilder.add(FORM_PARAM_SUCCESS_URL, successUrl)
            }
            // The fail and error fields are always sent, as empty strings when the brand has no
            // mapping.
            formBuilder.add(FORM_PARAM_FAIL_URL, failUrl.orEmpty())
            formBuilder.add(FORM_PARAM_ERROR_URL, errorUrl.orEmpty())
            if (sharedLogin) {
                formBuilder.add("sharedLogin", "true")
            }
            if (handoverSharedLogin) {
                formBuilder.add("handoverSharedLogin", "true")
            }
            if (!confirmationId.isNullOrEmpty()) {
                // The id is placed unescaped into a small JSON object, encoded as UTF-8 and then
                // as Base64 with NO_WRAP, so the form value contains no line breaks.
                val authorizationParams =
                    "{\"confirmationProcessSecret\" :\"$confirmationId\"}"
                        .toByteArray(StandardCharsets.UTF_8)
                formBuilder.add(
                    FORM_PARAM_AUTHORIZATION_PARAMS,
                    Base64.encodeToString(authorizationParams, Base64.NO_WRAP)
                )
            }
            post(formBuilder.build())
        }.build()
    }

    /**
     * Returns false when the brand has no fail URL. Otherwise it matches by prefix, so for brand 1
     * a header of the fail URL plus "&x=1" counts as failed.
     */
    fun isFailed(locationHeader: String): Boolean {
        return failUrl?.let {
            locationHeader.startsWith(failUrl)
        } ?: false
    }

    fun isBroken(locationHeader: String): Boolean {
        return errorUrl?.let {
            locationHeader.startsWith(errorUrl)
        } ?: false
    }

    /**
     * For a shared login, successUrl is ignored and any header starting with one of the portal
     * roots counts. Otherwise a null successUrl treats every header as success.
     */
    fun isSuccess(locationHeader: String): Boolean {
        return if (sharedLogin) {
            return VALID_SHARED_LOGIN_URLS.any { url -> locationHeader.startsWith(url) }
        } else {
            successUrl == null || locationHeader.startsWith(successUrl)
        }
    }

    companion object {
        /**
         * Form field names expected by the login endpoint.
         */
        const val FORM_PARAM_SERVICE_ID: String = "service"
        const val FORM_PARAM_SUCCESS_URL: String = "successURL"
        const val FORM_PARAM_FAIL_URL: String = "loginFailedURL"
        const val FORM_PARAM_ERROR_URL: String = "loginErrorURL"
        const val FORM_PARAM_AUTHORIZATION_PARAMS: String = "authorizationParams"

        const val FAIL_URL_GMX_COM: String = "https://gmx.com/fm?status=login-failed"
        const val FAIL_URL_WEB_DE: String = "https://web.de/fm?status=login-failed"
        const val FAIL_URL_MAIL_COM: String = "https://mail.com/fm?status=login-failed"
        const val FAIL_URL_GMX_NET: String = "https://www.gmx.net/fm?status=login-failed"

        const val ERROR_URL_GMX_COM: String = "https://gmx.com/fm?status=login-error"
        const val ERROR_URL_WEB_DE: String = "https://web.de/fm?status=login-error"
        const val ERROR_URL_MAIL_COM: String = "https://mail.com/fm?status=login-error"
        const val ERROR_URL_GMX_NET: String = "https://www.gmx.net/fm?status=login-error"

        /**
         * A shared login ends on the portal of one of the brands.
         */
        val VALID_SHARED_LOGIN_URLS: List<String> = listOf(
            "https://gmx.com/",
            "https://web.de/",
            "https://mail.com/",
            "https://www.gmx.net/"
        )
    }
}
