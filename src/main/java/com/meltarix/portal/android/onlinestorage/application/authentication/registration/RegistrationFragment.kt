/*
 * Shows the web sign-up page in a WebView and hands the resulting credentials to AuthActivity. The
 * page reports the username and password through a JavaScript bridge, which stores them in the
 * email and password fields. There are two ways out. The toolbar close icon reports finished only
 * when both fields hold text, and otherwise pops the back stack. Navigating to the close pseudo
 * URL always reports finished. URLs containing target=_blank open in a custom tab instead of the
 * WebView. Views are found in onCreateView before onViewCreated configures and loads them.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.registration

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

import timber.log.Timber

class RegistrationFragment : Fragment() {
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    /**
     * Written only by the JavaScript bridge callback; email and password stay null until the page
     * reports credentials.
     */
    var email: String? = null
    var password: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_login_registration, container, false)
        // Must run here, before onViewCreated touches the lateinit views; a missing view id makes
        // the !! throw.
        findViews(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(toolbar)
        // Configuration comes before loadContent so the bridge and the progress and navigation
        // clients are already in place for the first page.
        prepareWebView(webView)
        loadContent(webView)
    }

    private fun findViews(view: View) {
        webView = view.findViewById<WebView>(R.id.registration_webview)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
    }

    private fun loadContent(webView: WebView) {
        // A configured registration URL wins; the bundled signup_url string is used only when it
        // is null.
        val url = ComponentProvider.getApplicationComponent().registrationConfig.registrationUrl ?: getString(R.string.signup_url)
        // The extra header is sent only with this initial request.
        webView.loadUrl(url, getAdditionalHeaders())
    }

    private fun getAdditionalHeaders(): Map<String, String> {
        // A single-entry map. requireContext throws if the fragment is not attached, so this must
        // only run while it is.
        return mapOf("X-UI-APP" to HeaderProvider(requireContext()).xuiAppHeader)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebView(webView: WebView) {
        val settings = webView.settings
        // Needed for the page to call the JavaScript interface registered below.
        settings.javaScriptEnabled = true
        // Together with the next two lines, this keeps pages from reading local files, both
        // directly and across file URLs.
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.userAgentString = generateUserAgentString(settings.userAgentString)
        // The page calls this object under REG_FINISHED_JAVASCRIPT_INTERFACE_NAME. Storing the
        // values here is what lets closeRegistration and the close-URL handler later report a
        // finished registration.
        webView.addJavascriptInterface(RegistrationWebInterface { username: String, password: String ->
            val message = "Registration credentials, username isEmpty: " + username.isEmpty()
            CrashInfo.addBreadcrumb(GenericBreadcrumb(message, "ACLOUD-3110"))
            this@RegistrationFragment.email = username
            this@RegistrationFragment.password = password
        }, REG_FINISHED_JAVASCRIPT_INTERFACE_NAME)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                updateProgress(progressBar, newProgress)
            }
        }
        webView.webViewClient = CustomWebViewClient()
    }

    private fun updateProgress(progressBar: ProgressBar, newProgress: Int) {
        // Example: 42 shows the bar at 42, while 100 sets it to GONE so it no longer takes layout
        // space.
        val visible = newProgress != 100
        progressBar.progress = newProgress
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setUpToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.cloud_ic_action_close)
        toolbar.title = getString(R.string.sign_up)
        toolbar.setNavigationOnClickListener { closeRegistration() }
    }

    private fun closeRegistration() {
        // TextUtils.isEmpty treats null and "" alike, which is why the !! below cannot fail.
        // Example: email set but password null leads to cancel.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            onRegistrationFinished(email!!, password!!)
        } else {
            onRegistrationCanceled()
        }
    }

    private fun onRegistrationCanceled() {
        // Sends no result to the activity; if the fragment manager is null, nothing happens.
        fragmentManager?.popBackStack()
    }

    /**
     * The hosting activity must be an AuthActivity, or the cast throws ClassCastException.
     */
    private fun onRegistrationFinished(email: String, password: String) {
        (activity as AuthActivity).onRegistrationFinished(email, password)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView when the fragment itself is destroyed.
        webView.destroy()
    }

    private fun generateUserAgentString(prevUserAgentString: String): String {
        return prevUserAgentString
    }

    /**
     * Declared inner so it can read the fragment's email and password and call requireActivity.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Caught as soon as navigation starts. Unlike the toolbar path, this reports finished
            // even without credentials, passing empty strings instead.
            if (matchesCloseUri(url)) {
                Timber.d("onPageStarted: user finished the welcome screen")
                onRegistrationFinished(email ?: "", password ?: "")
            }
        }

        /**
         * The string-URL overload is what older API levels call; both overloads apply the same
         * target=_blank rule.
         */
        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            // Returning true keeps the WebView from loading the URL itself; the super result lets
            // it load in place.
            return if (matchesTargetBlankUri(url)) {
                Timber.d("matchesTargetBlankUri %s", url)
                ComponentProvider.getApplicationComponent().customTabsLauncher.launch(url, requireActivity())
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val url = request.url.toString()
            return if (matchesTargetBlankUri(url)) {
                Timber.d("matchesTargetBlankUri %s", request.url)
                ComponentProvider.getApplicationComponent().customTabsLauncher.launch(url, requireActivity())
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        private fun matchesTargetBlankUri(url: String?): Boolean {
            return url != null && url.contains(TARGET_BLANK_QUERY_PARAMETER)
        }

        // The registration page redirects to this pseudo URL when the user closes the welcome screen
        private fun matchesCloseUri(url: String?): Boolean {
            // A prefix match, so anything appended after this prefix still counts as closing.
            return url != null && url.startsWith("https://mobileapp.action.invalid/?mobileAction=mobile:registration:close")
        }
    }

    companion object {
        const val TARGET_BLANK_QUERY_PARAMETER = "target=_blank"
        const val REG_FINISHED_JAVASCRIPT_INTERFACE_NAME = "MaM_Mail_App"

        @JvmStatic
        fun newInstance() = RegistrationFragment()
    }
}
