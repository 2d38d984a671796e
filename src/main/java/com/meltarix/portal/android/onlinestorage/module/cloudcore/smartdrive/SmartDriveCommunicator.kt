package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UserInfoOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.ParsingException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Runs RestFS operations of one account against its RestFS entry point, with the account's
 * tokens, and keeps the last user info it read.
 */
class SmartDriveCommunicator(
    context: Context,
    val accountId: AccountId,
    val loginSession: SmartDriveLoginSession,
    private val okHttpClient: OkHttpClient
) {
    private val context: Context = context.applicationContext

    /** The application context the communicator works with. */
    val appContext: Context get() = context

    @Volatile
    private var lastUserInfo: Userinfo? = null

    init {
        Contract.initBaseUris(this.context)
    }

    /** The user info read last by this communicator; null before the first download. */
    fun getLastUserInfo(): Userinfo? = lastUserInfo

    /**
     * Reads the user info from the server and stores it, with a row for every system folder.
     * Returns null when it cannot be read.
     */
    @JvmOverloads
    fun downloadUserInfosAndSystemFolders(isAutoUpload: Boolean = false): Userinfo? {
        val operation = UserInfoOperation(accountId, isAutoUpload)
        return try {
            performOperation(operation)
            operation.result?.also { userInfo ->
                lastUserInfo = userInfo
                userInfo.aliasMap?.let { aliases = userInfo.getAliases() }
            }
        } catch (e: SmartDriveException) {
            Timber.w(e, "User info download failed")
            null
        }
    }

    /**
     * Sends the operation and stores its answer. A failed request, an unreadable answer or a
     * failed local update throws.
     */
    @Throws(SmartDriveException::class)
    fun <T> performOperation(operation: AbstractRestFSOperation<T>) {
        operation.onPrepare(context)
        val apiKey = context.getString(
            if (operation.isAutomaticOperation) R.string.restfs_auto_backup_api_key else R.string.cloud_restfs_api_key
        )
        val entryPoint = try {
            RestFsEndPointResolver(okHttpClient).getApiEntryPoint(loginSession, apiKey)
        } catch (e: ServiceUnavailableException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        val request = buildRequest(operation, entryPoint, apiKey)
        val flow = object : OkHttpRequestFlow(loginSession, loginSession.accessTokenProvider) {
            override fun getOAuthScope(): String? = loginSession.restFsScope

            override fun request(accessToken: String): Response {
                val builder = request.newBuilder()
                if (accessToken.isNotEmpty()) builder.header(HEADER_AUTHORIZATION, accessToken)
                return okHttpClient.newCall(builder.build()).execute()
            }
        }
        val response = try {
            flow.execute()
        } catch (e: RequestException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        response.use {
            if (!it.isSuccessful && it.code != HTTP_NOT_MODIFIED) {
                throw SmartDriveException(
                    if (loginSession.isTokenInvalid) ErrorType.HTTP_UNAUTHORIZED else ErrorType.fromHttpStatus(it.code),
                    "${operation.javaClass.simpleName}: HTTP ${it.code}"
                )
            }
            val parsed = try {
                operation.parseResponse(it)
            } catch (e: ParsingException) {
                throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
            }
            if (parsed != null) {
                operation.convertURLsToInternalIds(parsed)
                operation.result = parsed
                if (operation is AbstractChildrenOperation<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (operation as AbstractChildrenOperation<Any>).assertMultipartResponseIsCorrect(parsed as Map<String, Any>)
                }
                try {
                    operation.syncLocalDB(context, parsed, it.headers.toMap())
                } catch (e: LocalDataSyncFailedException) {
                    operation.rollbackSync(context)
                    throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e)
                }
            }
            operation.cleanUp(context)
        }
    }

    /**
     * Sends file content to an upload URL handed out by the server (the URL itself authorises the
     * upload).
     */
    @Throws(SmartDriveException::class)
    fun uploadContent(uploadUri: String, body: RequestBody, isAutomaticOperation: Boolean) {
        val apiKey = context.getString(
            if (isAutomaticOperation) R.string.restfs_auto_backup_api_key else R.string.cloud_restfs_api_key
        )
        val request = Request.Builder()
            .url(uploadUri)
            .post(body)
            .header(HEADER_API_KEY, apiKey)
            .header("Accept", "application/json")
            .build()
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: java.io.IOException) {
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        response.use {
            if (!it.isSuccessful) {
                throw SmartDriveException(
                    if (it.code == 401 || it.code == 403) ErrorType.GENERAL_EXPIRED_UPLOAD_URL else ErrorType.fromHttpStatus(it.code),
                    "Upload: HTTP ${it.code}"
                )
            }
        }
    }

    private fun buildRequest(operation: AbstractRestFSOperation<*>, entryPoint: String, apiKey: String): Request {
        val urlBuilder = (entryPoint + operation.substitutedPath).toHttpUrl().newBuilder()
        operation.queryParameters.forEach { (name, value) -> urlBuilder.addQueryParameter(name, value) }
        val body = operation.builder().build()
        val method = operation.method.name
        val requestBody = body ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody()
        val builder = Request.Builder()
            .url(urlBuilder.build())
            .method(method, requestBody)
            .header(HEADER_API_KEY, apiKey)
        operation.oldETag?.takeIf { it.isNotEmpty() }?.let {
            builder.header(if (method == "GET") "If-None-Match" else "If-Match", it)
        }
        return builder.build()
    }

    companion object {
        const val HEADER_API_KEY = "X-UI-API-KEY"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HTTP_NOT_MODIFIED = 304

        /**
         * The system folder aliases of the account read last; the defaults (ROOT, TRASH) until a
         * user info was read.
         */
        @get:JvmName("aliasesValue")
        @Volatile
        var aliases: Userinfo.Aliases = Userinfo.Aliases(HashMap())
            private set

        @JvmStatic
        fun getAliases(): Userinfo.Aliases = aliases
    }
}
