package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.login.OAuth2LoginController
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import javax.inject.Inject

/**
 * Currently all intents that use the scheme com.gmx.androidcloud.redirect from any other application can
 * be sent to this activity. Therefore the
 * [PackageManager][PackageManager.setComponentEnabledSetting] is
 * used to disable the receiving of these intents by default.
 *
 * Every time the multi factor login process is started, the receiver will
 * get enabled in order to catch the eventual redirection for this specific authorization processes.
 */

class MfaLoginRedirectActivity : AppCompatActivity() {

    @Inject
    lateinit var oAuth2LoginController: OAuth2LoginController

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostComponent = HostComponentProvider.getHostComponent()
        hostComponent.inject(this)

        setTheme(android.R.style.Theme_Translucent_NoTitleBar)

        enableEdgeToEdge()
        applyEdgeToEdge()

        val data = intent.data
        if (data != null && "com.gmx.androidcloud.redirect" == data.scheme) {
            setMultiFactorIntentFilterState(enabled = PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            startLoginActivity()
        } else {
            startMfaWebFlow()
        }
    }

    private fun startMfaWebFlow() {
        val extras = intent.extras

        if (extras != null) {
            val email = extras.getString(EXTRA_KEY_EMAIL)
            val brand = extras.getString(EXTRA_KEY_BRAND)

            if (email != null && brand != null) {
                setMultiFactorIntentFilterState(enabled = PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

                val hostedLoginFlowUrl = oAuth2LoginController.createAuthorizationUrl(email, brand)
                customTabsLauncher.launch(hostedLoginFlowUrl!!, this)
                finish()
            }
        }
    }

    private fun startLoginActivity() {
        val intent = Intent(this, AuthActivity::class.java).apply {
            setData(this@MfaLoginRedirectActivity.intent.data)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        finish()
        startActivity(intent)
    }

    private fun setMultiFactorIntentFilterState(enabled: Int) {
        val receiver = ComponentName(
            packageName,
            "com.meltarix.portal.android.onlinestorage.gmx.MfaRedirectReceiverActivity",
        )
        packageManager.setComponentEnabledSetting(receiver, enabled, PackageManager.DONT_KILL_APP)
    }

    private fun applyEdgeToEdge() {
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutInDisplayCutoutMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

            if (window.attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
                window.attributes = window.attributes.apply {
                    this.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }

    companion object {
        const val EXTRA_KEY_EMAIL = "email"
        const val EXTRA_KEY_BRAND = "brand"
        const val REDIRECT_URI = "com.gmx.androidcloud.redirect://authorization_code_grant"
    }
}
