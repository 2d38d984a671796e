package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.accounts.AccountManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Opens an `ottjump://` page logged in: the page is the URI with the scheme https; a one-time
 * token of the account (from the one-time-token login endpoint, R.string.cloud_ott_login_url)
 * turns it into a login link, which opens in a custom tab. Without an account, or when no link
 * can be had, the page opens as it is.
 */
class OTTJumpHandler {

    fun doOTTJump(
        url: String,
        campaign: String?,
        account: HostAccount?,
        fragmentManager: FragmentManager,
        chromeTabColor: Int,
        okHttpClient: OkHttpClient,
    ) {
        if (fragmentManager.isStateSaved) {
            Timber.w("OTT jump to %s dropped: the screen is being saved", url)
            return
        }
        Timber.v("OTT jump to %s (campaign %s)", url, campaign)
        val dialog = OTTJumpDialogFragment.newInstance(url, chromeTabColor)
        dialog.jump = OTTJump(account, okHttpClient)
        dialog.show(fragmentManager, OTTJumpDialogFragment.TAG)
    }

    internal class OTTJump(val account: HostAccount?, val okHttpClient: OkHttpClient)

    companion object {
        private const val SCHEME_OTT_JUMP = "ottjump"
        private const val SCHEME_HTTPS = "https"
        private const val LOCATION_HEADER = "Location"

        /** The page an `ottjump://` URI stands for. */
        fun targetUrl(ottJumpUrl: String): String {
            val uri = Uri.parse(ottJumpUrl)
            return if (uri.scheme == SCHEME_OTT_JUMP) uri.buildUpon().scheme(SCHEME_HTTPS).build().toString() else ottJumpUrl
        }

        /**
         * The login link of [targetUrl] for [account] (blocking, off the main thread), or null when
         * the token endpoint refuses.
         */
        internal fun requestLoginLink(
            accessToken: String,
            loginUrl: String,
            account: HostAccount,
            targetUrl: String,
            okHttpClient: OkHttpClient,
        ): String? {
            val ottRequest = OttRequest(accessToken = accessToken, loginUrl = loginUrl, brand = account.brand, successUrl = targetUrl)
            val client = okHttpClient.newBuilder().followRedirects(false).followSslRedirects(false).build()
            return client.newCall(ottRequest.value).execute().use { response ->
                val location = response.header(LOCATION_HEADER)
                when {
                    location.isNullOrEmpty() -> null
                    ottRequest.isFailed(location) || ottRequest.isBroken(location) -> null
                    else -> location
                }
            }
        }
    }
}

/**
 * Shows progress while the login link of an OTT jump is fetched, then opens it in a custom tab.
 */
class OTTJumpDialogFragment : DialogFragment() {

    internal var jump: OTTJumpHandler.OTTJump? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        val jump = jump
        if (jump == null) {
            // Recreated without its request (process death): nothing left to do.
            dismissAllowingStateLoss()
            return
        }
        val url = requireArguments().getString(KEY_URL).orEmpty()
        val toolbarColor = requireArguments().getInt(KEY_COLOR)
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val target = OTTJumpHandler.targetUrl(url)
            val link = jump.account?.let { account ->
                withContext(Dispatchers.IO) {
                    try {
                        val token = AccessTokenProvider.newInstance(AccountManager.get(context), account.androidAccount)
                            .getOttAccessTokenAsync()
                        OTTJumpHandler.requestLoginLink(
                            token,
                            context.getString(R.string.cloud_ott_login_url),
                            account,
                            target,
                            jump.okHttpClient,
                        )
                    } catch (e: Exception) {
                        Timber.w(e, "No one-time token for the OTT jump")
                        null
                    }
                }
            }
            openInCustomTab(Uri.parse(link ?: target), toolbarColor)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()).apply { isIndeterminate = true })
            .create()

    private fun openInCustomTab(uri: Uri, toolbarColor: Int) {
        val activity = activity ?: return
        val intent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build())
            .build()
        try {
            intent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No browser for the OTT jump")
        }
    }

    companion object {
        const val TAG = "OTTJumpDialogFragment"
        private const val KEY_URL = "url"
        private const val KEY_COLOR = "color"

        fun newInstance(url: String, toolbarColor: Int) = OTTJumpDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putInt(KEY_COLOR, toolbarColor)
            }
        }
    }
}
