/*
 * Fetches a PDF preview and the list of previewable file types from a remote viewer service on
 * behalf of an online storage account. Each public method looks up an account and its login
 * session, then wraps its Retrofit call in a NetworkCallable that receives an access token. It
 * hands that callable to executeNetworkCall, which switches to the IO dispatcher, ensures a mobile
 * context, resolves a scope and delegates to NetworkCommunicator. Outcomes come back as Result
 * values, while non-timeout cancellation is rethrown.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.model.SupportedFileTypesResponse

import dagger.Reusable

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

@Reusable
class OOVPreviewCommunicator @Inject constructor(
    private val appContext: Context,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val networkCommunicator: NetworkCommunicator,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) {
    /**
     * Uses the account named by accountId rather than the selected one. A missing account, an
     * unsuccessful response or a null body all end as a Result failure. The body is streamed, so
     * per OkHttp the caller must close it.
     */
    suspend fun getPreviewPdf(fileId: String, accountId: AccountId): Result<ResponseBody> = try {
        val account = onlineStorageAccountManager.getAccount(accountId) ?: throw IllegalStateException("No account found")
        val loginSession = account.smartDriveCommunicator.loginSession

        // A fresh service is built each time the callable runs, and a null token is sent as an
        // empty string.
        val networkCallable = NetworkCallable { accessToken ->
            getRetrofitService(loginSession).getPreviewPdf(accessToken.orEmpty(), fileId, account.hashedAccountId)
        }
        val response = executeNetworkCall(networkCallable, loginSession, ioDispatcher)
        if (response.isSuccessful) {
            Result.success(response.body() ?: throw IllegalStateException("Required value was null."))
        } else {
            throw IllegalStateException("Failed to download PDF: ${response.message()}")
        }
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (ce: CancellationException) {
        // Rethrowing lets ordinary coroutine cancellation propagate rather than being swallowed by
        // the Throwable clause below.
        throw ce
    } catch (t: Throwable) {
        Result.failure(t)
    }

    /**
     * Unlike getPreviewPdf, this always uses the currently selected account, and fails if none is
     * selected.
     */
    suspend fun getSupportedFileTypes(): Result<SupportedFileTypesResponse> = try {
        val account = onlineStorageAccountManager.selectedAccount ?: throw IllegalStateException("No account found")
        val loginSession = account.smartDriveCommunicator.loginSession

        val networkCallable = NetworkCallable { accessToken ->
            getRetrofitService(loginSession).getSupportedFileTypes(accessToken.orEmpty())
        }
        val response = executeNetworkCall(networkCallable, loginSession, ioDispatcher)
        if (response.isSuccessful) {
            Result.success(response.body() ?: throw IllegalStateException("Required value was null."))
        } else {
            throw IllegalStateException("Failed to get supported preview formats: ${response.message()}")
        }
    } catch (t: TimeoutCancellationException) {
        Result.failure(t)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Result.failure(t)
    }

    /**
     * Runs on the given dispatcher and returns whatever NetworkCommunicator returns for the
     * callable.
     */
    private suspend fun <O : Any> executeNetworkCall(
        networkCallable: NetworkCallable<O>,
        loginSession: SmartDriveLoginSession,
        dispatcher: CoroutineContext
    ) = withContext(dispatcher) {
        // The mobile context is requested before the hint is read.
        if (!loginSession.isMobileContextAvailable) {
            loginSession.requestMobileContext()
        }
        // The scope passed on is null when the session has no scopeResolver, but a missing hint
        // fails the call.
        val audHint = loginSession.pacExposer?.openOfficeViewerAtHint ?: throw IllegalStateException("Required value was null.")

        networkCommunicator.executeRetrofitNetworkCall(
            networkCallable,
            loginSession.scopeResolver?.resolveScope(audHint),
            loginSession
        )
    }

    /**
     * The base URL comes from the session, so a session without pacExposer or a viewer base URI
     * throws here, inside the callable.
     */
    private fun getRetrofitService(loginSession: SmartDriveLoginSession): OOVPreviewDownloadApi {
        val baseUrl = loginSession.pacExposer?.openOfficeViewerBaseUri ?: throw IllegalStateException("Required value was null.")
        return RetrofitServiceBuilder(appContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(OOVPreviewDownloadApi::class.java)
    }
}
