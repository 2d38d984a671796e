package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.accounts.Account
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import java.io.IOException
import timber.log.Timber

/**
 * Provides the file downloadUrl for the requested resourceId.
 *
 */
class DownloadUriProvider(private val context: Context) {

    private val smartDriveProvider = SmartDriveProvider()

    /**
     * Returns the download url + slim error.
     */
    internal fun getDownloadUri(uri: Uri?): MatrixCursor {
        // This runs outside the try. A null uri, or a missing or empty account name or type
        // (rejected by Account), throws to the caller instead of becoming an error row.
        val parameters = parseUriToParameters(uri)
        val credentials = parameters.first
        val resourceId = parameters.second
        // Always exactly one row: either the url with a null error, or a null url with the error
        // code.
        val cursor = MatrixCursor(arrayOf(KEY_RESULT_DOWNLOAD_URL, KEY_RESULT_ERROR), 1)

        var downloadUrl: String? = null
        var error: SlimErrorType? = null
        // Every exception is caught here, so any request failure is reported in the cursor.
        try {
            downloadUrl = requestDownloadUrl(credentials, resourceId)
        } catch (exception: Exception) {
            Timber.e(exception)
            error = exceptionToSlimErrorType(exception)
        }

        cursor.addRow(arrayOf<Any?>(downloadUrl, error?.intValue))
        return cursor
    }

    /**
     * getQueryParameter decodes the values. Absent keys yield null, which is passed on unchanged
     * for the account id, endpoint and resource id.
     */
    private fun parseUriToParameters(uri: Uri?): Pair<SmartDriveCredentials, String?> {
        if (uri == null) {
            throw NullPointerException()
        }

        val androidAccountName = uri.getQueryParameter(KEY_ANDROID_ACCOUNT_NAME)
        val accountType = uri.getQueryParameter(KEY_ANDROID_ACCOUNT_TYPE)
        val account = Account(androidAccountName!!, accountType!!)
        val accountId = uri.getQueryParameter(KEY_ACCOUNT_ID)
        val contextEndpoint = uri.getQueryParameter(KEY_CONTEXT_ENDPOINT)
        val credentials = SmartDriveCredentials(accountId, account, contextEndpoint)

        val resourceId = uri.getQueryParameter(KEY_RESOURCE_ID)

        return Pair(credentials, resourceId)
    }

    private fun requestDownloadUrl(credentials: SmartDriveCredentials, resourceId: String?): String {
        val communicator = smartDriveProvider.getSmartDriveCommunicator(context, credentials)
        val slimClient = SlimRestFSClientImpl(communicator)
        // A null response is turned into an IOException, which is reported as NETWORK.
        val responseInfo = slimClient.performResourceSync(null, resourceId, null)
                ?: throw IOException("Unable to load downloadURI")
        return responseInfo.meta?.downloadURI ?: throw IOException("Unable to load downloadURI")
    }

    /**
     * Maps failures to the codes callers read from KEY_RESULT_ERROR.
     */
    private fun exceptionToSlimErrorType(error: Throwable?): SlimErrorType {
        if (error is SmartDriveException) {
            val errorType = error.type
            if (errorType != null) {
                when (errorType) {
                    ErrorType.HTTP_CONFLICT, ErrorType.FILE_NAME_CONFLICT -> return SlimErrorType.FILE_NAME_CONFLICT

                    ErrorType.HTTP_INSUFFICIENT_STORAGE, ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE -> return SlimErrorType.QUOTA_EXCEEDED

                    ErrorType.NAME_NOT_VALID -> return SlimErrorType.NAME_NOT_VALID

                    else -> {}
                }
            }
            // Covers a null type and any type without a case above.
            return SlimErrorType.UNKNOWN
        } else if (error is IOException) {
            // Includes the IOException raised for an empty sync response.
            return SlimErrorType.NETWORK
        }
        return SlimErrorType.UNKNOWN
    }

    companion object {

        /**
         * The resourceId whose download url is requested. The query has to be encoded!
         */
        val KEY_RESOURCE_ID = "key_resource_id"

        /**
         * The fully qualified URL of the smartdrive endpoint.
         * Required for [SmartDriveCredentials]. The query has to be encoded!
         */
        val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"

        /**
         * The account id. Required for [SmartDriveCredentials]. The query has to be encoded!
         */
        val KEY_ACCOUNT_ID = "key_account_id"

        /**
         * The account name of an android account. Required for [SmartDriveCredentials]. The query has to be encoded!
         */
        val KEY_ANDROID_ACCOUNT_NAME = "key_android_account_name"

        /**
         * The account type of an android account. Required for [SmartDriveCredentials]. The query has to be encoded!
         */
        val KEY_ANDROID_ACCOUNT_TYPE = "key_android_account_type"

        /**
         * Holds the downloadUrl on success or null if [KEY_RESULT_ERROR] is not null.
         */
        val KEY_RESULT_DOWNLOAD_URL = "key_result_download_url"

        /**
         * Contains the error identification or null if the operation was successful.
         */
        val KEY_RESULT_ERROR = "key_result_error"
    }
}
