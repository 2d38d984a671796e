/*
 * Shows a web page in a WebView where the user deletes their account, and reports the outcome to
 * the caller as the activity result. newIntent puts the page URL into an extra. onCreate reads it
 * back, draws the window edge to edge and composes a top bar with a back button above the WebView.
 * The WebView's client watches navigations: the success URL ends the activity with RESULT_OK, a
 * mailto link opens a mail app and ends it with RESULT_CANCELED, and every other URL loads as
 * usual. After each page load, a script pads the page bottom by the navigation bar height.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge

internal class AccountDeletionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this))

        window.apply {
            // Content draws behind the status and navigation bars, so the Compose layout below
            // must apply the system insets itself.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On R and above the window always extends into display cutouts. On P and Q it
                // extends only into cutouts on the short edges.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // Writes the window attributes back only when the cutout mode actually differs.
                if (attributes.layoutInDisplayCutoutMode != mode) {
                    attributes = attributes.apply {
                        layoutInDisplayCutoutMode = mode
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // - disable the status bar scrim on android Q and above
                // - disable the navigation bar scrim on android Q and above
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        val bundle = intent.extras
        // Throws IllegalArgumentException with this message when the extra is missing, so the
        // activity must be started with an intent from newIntent.
        val accountDeletionUrl = requireNotNull(bundle?.getString(EXTRA_URL)) {
            "An account deletion url must be provided"
        }

        setContent {
            LooksTheme {
                // Each callback is remembered, so recompositions reuse the same lambda instances;
                // the WebView factory below is remembered with these lambdas as keys.
                AccountDeletionScreen(
                    accountDeletionUrl = accountDeletionUrl,
                    onBackButtonClick = remember(this) { { setResult(Activity.RESULT_CANCELED); finish() } },
                    onAccountDeleted = remember(this) { { setResult(Activity.RESULT_OK); finish() } },
                    onMailToClicked = remember(this) {
                        { mailtoUrl: String ->
                            try {
                                // If no app handles ACTION_SENDTO for the link, startActivity
                                // throws before setResult and finish run, so the activity stays on
                                // the page.
                                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUrl)))
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            } catch (e: ActivityNotFoundException) {
                                // No app handles mail links, so the page stays open.
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * JavaScript is turned on for the hosted page and for the spacer script run in onPageFinished.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    private fun AccountDeletionScreen(
        accountDeletionUrl: String,
        onBackButtonClick: () -> Unit,
        onAccountDeleted: () -> Unit,
        onMailToClicked: (String) -> Unit,
    ) {
        Scaffold(
            topBar = {
                LooksTopAppBar2(
                    title = { Text(text = stringResource(id = R.string.cloud_account_deletion_title)) },
                    navigationIcon = {
                        LooksIconButton(
                            onClick = onBackButtonClick,
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(id = R.string.cloud_navigate_up),
                            )
                        }
                    },
                )
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The navigation bar inset is read here for the script spacer; the Box above only
                // pads the sides for the safe drawing area.
                val navBar = WindowInsets.navigationBars
                val bottomPadding: Dp = navBar.asPaddingValues().calculateBottomPadding()
                val density = LocalDensity.current

                val extraPadding = 8.dp
                // Converts both values to device pixels and adds them. For example, a 48dp bar
                // plus 8dp at density 2.0 gives 96 + 16 = 112.
                val bottomInsetPx = with(density) { bottomPadding.roundToPx() + extraPadding.roundToPx() }

                // The factory builds and configures the WebView, and the update block loads the
                // URL into it.
                AndroidView(
                    factory = remember(onAccountDeleted, onMailToClicked, bottomInsetPx) {
                        { context: Context ->
                            WebView(context).apply {
                                with(settings) {
                                    javaScriptEnabled = true
                                    builtInZoomControls = true
                                    displayZoomControls = false
                                    allowContentAccess = false
                                }
                                // The client keeps the inset value as it was when the WebView was
                                // created.
                                this.webViewClient = AccountDeletionWebViewClient(
                                    onAccountDeleted = onAccountDeleted,
                                    onMaiTo = onMailToClicked,
                                    bottomInsetPx = bottomInsetPx,
                                )
                            }
                        }
                    },
                    update = remember(accountDeletionUrl) { { webView: WebView -> webView.loadUrl(accountDeletionUrl) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    /**
     * Catches the success URL and mailto links before the WebView loads them, and adds the bottom
     * spacer after each page loads.
     */
    private class AccountDeletionWebViewClient(
        private val onAccountDeleted: () -> Unit,
        private val onMaiTo: (String) -> Unit,
        private val bottomInsetPx: Int,
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // If request is null, this is the string "null". It matches neither prefix, so the
            // WebViewClient default handles it.
            val uri = request?.url.toString()
            // Returning true cancels the WebView's own navigation because the activity handles the
            // URL itself.
            return when {
                uri.startsWith(ACCOUNT_DELETION_SUCCESS) -> {
                    onAccountDeleted.invoke()
                    true
                }

                uri.startsWith("mailto:") -> {
                    onMaiTo(uri)
                    true
                }

                else -> {
                    // The default result lets the WebView load the URL itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // This runs for every page that finishes loading, so each page gets its own spacer.
            // With an inset of 112, the div is 112px high.
            super.onPageFinished(view, url)
            // Appends a transparent spacer so the page end isn't hidden behind the navigation bar
            view?.evaluateJavascript(
                """
                (function() {
                    var spacer = document.createElement('div');
                    spacer.style.height = '${bottomInsetPx}px';
                    spacer.style.width = '100%';
                    spacer.style.background = 'transparent';
                    document.body.appendChild(spacer);
                })();
                """.trimIndent(),
                null,
            )
        }
    }

    internal companion object {

        /**
         * newIntent writes the URL under this key and onCreate reads it back.
         */
        private const val EXTRA_URL = "extra-url"
        /**
         * The page navigates to a URL with this prefix when deletion succeeds. The client reports
         * this as RESULT_OK instead of loading the URL.
         */
        private const val ACCOUNT_DELETION_SUCCESS = "web://account-deletion-success"

        /**
         * Builds the intent that starts this activity with the deletion page URL.
         */
        fun newIntent(context: Context, accountDeletionUrl: String): Intent {
            return Intent(context, AccountDeletionActivity::class.java).apply {
                putExtra(EXTRA_URL, accountDeletionUrl)
            }
        }
    }
}
