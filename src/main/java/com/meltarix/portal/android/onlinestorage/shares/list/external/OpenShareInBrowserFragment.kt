/*
 * Shows a full-screen notice for a share link and offers to open that link in Chrome. It reads the
 * link Uri and an own-share flag from its arguments. In onCreate it turns any non-https Uri into
 * an https share URL. The flag picks the title, the description and the analytics reason. Pressing
 * the action opens the URL in Chrome and finishes the host activity; if Chrome cannot handle it,
 * the URL is copied to the clipboard instead. Create the fragment with newInstance, because
 * onCreate asserts that both argument keys are present.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject

class OpenShareInBrowserFragment : Fragment() {

    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays false until onCreate reads KEY_OWN_SHARE; it chooses the on-screen texts, the logged
     * reason and whether the QR-upload event can fire.
     */
    private var isOwnShare = false
    /**
     * After onCreate this always holds an https URL, either the argument as given or the one built
     * by convertToUrlIfNeeded; reading it earlier throws because it is lateinit.
     */
    private lateinit var shareUrl: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before convertToUrlIfNeeded on the next lines, which uses
        // shareUrlConstructor.
        ComponentProvider.getApplicationComponent().inject(this)

        // The non-null assertions mean the fragment must receive the arguments Bundle built by
        // newInstance; without it onCreate throws.
        val data: Uri = arguments?.getParcelable<Uri>(KEY_SHARE_DATA)!!
        isOwnShare = arguments?.getBoolean(KEY_OWN_SHARE)!!
        shareUrl = convertToUrlIfNeeded(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cloud_empty_state, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the fragment logs the event again.
        trackPi()
        // Uses the raw argument Uri rather than shareUrl, so the query check looks at the incoming
        // link and not at the rebuilt URL.
        val receivedData: Uri? = arguments?.getParcelable(KEY_SHARE_DATA)
        maybeTrackPotentialQrUpload(receivedData)
    }

    private fun trackPi() {
        // Any share that is not the user's own is reported as "loggedOut".
        val reason = if (isOwnShare) "ownShare" else "loggedOut"
        analytics.logEvent(TrackerSection.PI_NON_BROWSABLE_EXTERNAL_SHARE,"reason=$reason")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = if (isOwnShare) {
            getString(R.string.cloud_external_share_yours_title)
        } else {
            getString(R.string.cloud_external_share_log_in)
        }

        val description = if (isOwnShare) {
            getString(R.string.cloud_external_share_own_share_opened)
        } else {
            getString(R.string.cloud_external_share_no_account, getString(R.string.cloud_brand_name))
        }

        // The description and the open-in-browser hint are joined with one space, and the URL
        // string goes to the empty state together with the action callback.
        EmptyStateViewManager(view)
                .showState(
                        title, "$description ${getString(R.string.cloud_external_share_open_in_browser)}",
                        EmptyStateAnimation.LottieAnimation(R.raw.cloud_missing_account), shareUrl.toString(),
                        actionCallback = {
                            openInChromeOrCopyToClipboard()
                        })
    }

    private fun convertToUrlIfNeeded(uri: Uri): Uri {
        return if (uri.scheme != "https") {
            Uri.parse(
                shareUrlConstructor.constructShareUrl(uri.toString())
            )
        } else {
            uri
        }
    }

    private fun openInChromeOrCopyToClipboard() {
        val intent = Intent(Intent.ACTION_VIEW, shareUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Limiting the intent to the Chrome package means resolution fails when Chrome is absent
        // rather than offering another browser.
        intent.setPackage("com.android.chrome")

        // API 33 and newer require the ResolveInfoFlags overload; older versions take the int flag
        // overload.
        val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            requireActivity().packageManager.resolveActivity(
                intent, flags)
            } else {
                requireActivity().packageManager.resolveActivity(
                    intent, PackageManager.MATCH_DEFAULT_ONLY)
            }

        // A null result means no Chrome activity matches, so the link is copied instead; on
        // success the host activity is finished right after Chrome is launched.
        if (resolveInfo == null) {
            putLinkToClipboard()
        } else  {
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun maybeTrackPotentialQrUpload(shareUri: Uri?) {
        if (isOwnShare && shareUri != null) {
            val query = shareUri.query
            // This is an exact match on the whole query string: "?qrupload" logs the event, but
            // "?qrupload&x=1" does not.
            if (query == QR_UPLOAD_QUERY) {
                analytics.logEvent(TrackerSection.ACTION_NON_BROWSABLE_EXTERNAL_SHARE_FOR_QR_UPLOAD)
            }
        }
    }

    private fun putLinkToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label and its content are both the share URL.
        val clip: ClipData = ClipData.newRawUri(shareUrl.toString(), shareUrl)
        clipboard.setPrimaryClip(clip)
        StyledToast.make(requireActivity(), R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val KEY_SHARE_DATA = "KEY_SHARE_DATA"
        private const val KEY_OWN_SHARE = "KEY_OWN_SHARE"
        private const val QR_UPLOAD_QUERY = "qrupload"

        /**
         * This is the only place that fills both argument keys that onCreate asserts on.
         */
        fun newInstance(data: Uri, isOwnShare: Boolean): OpenShareInBrowserFragment {
            val openShareInBrowserFragment = OpenShareInBrowserFragment()
            val args = Bundle()
            args.putParcelable(KEY_SHARE_DATA, data)
            args.putBoolean(KEY_OWN_SHARE, isOwnShare)
            openShareInBrowserFragment.arguments = args
            return openShareInBrowserFragment
        }
    }
}
