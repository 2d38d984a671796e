package com.meltarix.portal.android.onlinestorage.account.deletion

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * Exchanges an account's OTT access token at the login server for a one-time token that signs the
 * user in on the account-deletion page. The login server answers with a redirect to that page;
 * the client must not follow redirects, since the token is only in the Location header.
 *
 * Settings: `cloud_ott_login_url` (the login server's OTT endpoint), `cloud_ott_scope` (the scope
 * of the access token it takes) and `cloud_account_deletion_url` (the deletion page).
 */
class AccountDeletionOttProvider(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * Returns the deletion page's address with the one-time token; throws IOException when the
     * login server gives none.
     */
    @Throws(IOException::class)
    suspend fun fetchAccountDeletionPageUrl(hostAccount: HostAccount): String {
        val accessToken = AccessTokenProvider.newInstance(AccountManager.get(context), hostAccount.androidAccount)
            .getOttAccessTokenAsync(context.getString(R.string.cloud_ott_scope))
        val request = OttRequest(
            accessToken = accessToken,
            loginUrl = context.getString(R.string.cloud_ott_login_url),
            brand = hostAccount.brand,
            successUrl = context.getString(R.string.cloud_account_deletion_url),
        ).value
        return okHttpClient.newCall(request).execute().use { response ->
            val location = response.header(HEADER_LOCATION)
            if (!response.isRedirect || location.isNullOrEmpty() || !location.contains(OTT_PARAMETER)) {
                throw IOException("No one-time token for the account deletion (HTTP ${response.code})")
            }
            location
        }
    }

    private companion object {
        const val HEADER_LOCATION = "Location"
        const val OTT_PARAMETER = "ott="
    }
}
