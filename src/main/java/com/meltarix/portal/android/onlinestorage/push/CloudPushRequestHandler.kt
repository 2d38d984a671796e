/*
 * Sends the register and unregister requests for a single account through PushNetworkExecutor. It
 * builds the device URN with CloudPushUrnProvider from the host mode, the account brand and the
 * token. Both methods reduce every outcome to a Boolean that is true only for an HTTP 204 reply.
 * CloudPush uses that flag to decide what it persists.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor
import java.net.HttpURLConnection
import timber.log.Timber

class CloudPushRequestHandler internal constructor(
    val hostApi: HostApi,
    private val pushNetworkExecutor: PushNetworkExecutor,
    private val pushUrnProvider: CloudPushUrnProvider
) {

    fun register(account: OnlineStorageAccount, token: String): Boolean {
        // When StringUtils.isEmpty reports the token or the account's service id as empty, this
        // returns false without sending a request.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(account.userAccountInfoManager.osServiceId)) {
            return false
        }

        val pushUrn = pushUrnProvider.getPushUrn(
            hostApi.isAllInOne,
            account.brand,
            token
        )
        var successful = false
        // The body repeats the URN, account id and service id, and adds ALL_IN_ONE or STANDALONE
        // from getApplicationType.
        val requestBody = CloudPushRegistrationBody(
            pushUrn,
            account.accountId.value,
            account.userAccountInfoManager.osServiceId,
            getApplicationType()
        )
        try {
            val response = pushNetworkExecutor.registerPush(
                account.userAccountInfoManager.osServiceId,
                account.accountId.value,
                requestBody
            )
            // Any other status, including 200, counts as failure.
            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                successful = true
            }
        } catch (exception: Exception) {
            // Any exception from the request is logged with the login name and reported as false.
            Timber.e(exception, PUSH_REGISTER_ERROR, account.loginName)
        }
        return successful
    }

    fun unregister(account: OnlineStorageAccount, token: String): Boolean {
        // Unlike register, only the token is checked here; the service id is sent as it is.
        if (StringUtils.isEmpty(token)) {
            return false
        }
        var successful = false
        try {
            // The account's login session is passed to this request, which register does not do.
            val response = pushNetworkExecutor.unregisterPush(
                account.userAccountInfoManager.osServiceId,
                account.accountId.value,
                pushUrnProvider.getPushUrn(
                    hostApi.isAllInOne,
                    account.brand,
                    token
                ),
                account.smartDriveCommunicator.loginSession
            )
            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                successful = true
            }
        } catch (exception: RequestException) {
            Timber.e(exception, PUSH_UNREGISTER_ERROR, account.loginName)
        } catch (exception: ServiceUnavailableException) {
            Timber.e(exception, PUSH_UNREGISTER_ERROR, account.loginName)
        } catch (exception: LoginException) {
            Timber.e(exception, PUSH_UNREGISTER_ERROR, account.loginName)
        }
        return successful
    }

    private fun getApplicationType(): String {
        // This reads the same host flag that chooses the URN namespace, so the body's type and the
        // URN always follow the same mode.
        return if (hostApi.isAllInOne) {
            "ALL_IN_ONE"
        } else {
            "STANDALONE"
        }
    }

    companion object {
        private const val PUSH_REGISTER_ERROR = "Could not register push: %s"
        private const val PUSH_UNREGISTER_ERROR = "Could not unregister push: %s"
    }
}
