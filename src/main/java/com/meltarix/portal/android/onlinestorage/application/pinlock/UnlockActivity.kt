/*
 * Shows a PIN pad lock screen that lets the user in by PIN or by a biometric prompt, then passes
 * any pending share or content-pick request on to the main screen. onCreate wires the pad, the
 * view model and the LiveData observers. The pad reports input to this activity, which hands
 * complete PINs to the view model, and the results come back through the observers. onResume asks
 * for a biometric check, whose observer updates the messages and starts the prompt, and onPause
 * cancels it. Both unlock paths end in startAppWithIntents.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.pinlock.views.PinLockChangeListener
import com.meltarix.portal.android.onlinestorage.application.pinlock.views.PinPadView
import com.meltarix.portal.android.onlinestorage.application.pinlock.views.ScreenLockIndicatorDotsView
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject

class UnlockActivity : AppCompatActivity(), BiometricAuthenticatorCallback, PinLockChangeListener {

    /**
     * Set only when the screen was opened for GET_CONTENT or SEND; its action is copied onto the
     * intent sent on unlock.
     */
    private var oldIntent: Intent? = null
    /**
     * Filled only for SEND launches, from the stream extra, and forwarded unchanged.
     */
    private var oldUri: Uri? = null
    private var oldName: String? = null
    private lateinit var viewModel: UnlockViewModel
    private var biometricAuthenticator: BiometricAuthenticator? = null
    /**
     * These lazy lookups may only be read after setContentView; the !! throws if the layout lacks
     * the id.
     */
    private val rootView: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.pinlock_root_view)!! }
    private val subTitleView: TextView by lazy { findViewById<TextView>(R.id.subtitle)!! }
    private val pinPadView: PinPadView by lazy { findViewById<PinPadView>(R.id.pinlock_view)!! }
    private val indicatorsView: ScreenLockIndicatorDotsView by lazy { findViewById<ScreenLockIndicatorDotsView>(R.id.dot_indicators)!! }
    private val topMessageView: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.message_top)!! }
    private val bottomMessageView: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.message_bottom)!! }
    private val logoutView: MaterialButton by lazy { findViewById<MaterialButton>(R.id.logout)!! }

    @Inject
    lateinit var viewModelFactory: UnlockViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val usernameObserver = Observer<String> { subTitleView.text = it }

    /**
     * True means all account data was removed, so the user is sent to sign-in and this screen
     * closes; false keeps the lock screen with a long toast.
     */
    private val accountDataDeletionObserver = Observer<Boolean> {
        if (it) {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        } else {
            StyledToast.make(
                this,
                R.string.lock_screen_account_deletion_failed,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The authenticator is made at most once and kept, so later emissions reuse it; the prompt
     * starts whenever one exists, and the message text is reset in every case.
     */
    private val biometricEnabledObserver = Observer<Boolean> {
        if (it) {
            if (viewModel.isBiometricProtectionPossible()) {
                if (biometricAuthenticator == null) {
                    biometricAuthenticator = BiometricAuthenticator(this)
                }
            } else {
                pinPadView.hideBioMetricKey()
            }
        } else {
            pinPadView.hideBioMetricKey()
        }
        switchAuthenticationMethod(it)
        biometricAuthenticator?.startAuthentication(this)
    }

    /**
     * A wrong PIN shows the error colour and text, clears the pad and shakes the dots; a right one
     * leaves the screen.
     */
    private val pinCheckObserver = Observer<Boolean> {
        if (!it) {
            val errorColor =
                MaterialColors.getColor(topMessageView, R.attr.colorError)
            topMessageView.text = getString(R.string.lock_screen_wrong_pin)
            topMessageView.setTextColor(errorColor)
            topMessageView.visibility = View.VISIBLE
            pinPadView.reset()
            pinPadView.shakeIndicators()
        } else {
            startAppWithIntents()
        }

        // The bottom message and logout button show only after a wrong PIN and hide again on
        // success.
        val visibility = if (it) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        bottomMessageView.visibility = visibility
        logoutView.visibility = visibility
    }

    private val pinLengthObserver = Observer<Int> { pinPadView.setPinLength(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, which reads viewModelFactory.
        HostComponentProvider.getHostComponent().inject(this)
        enableEdgeToEdge()

        // Draw behind transparent system bars and the display cutout
        val window: Window = this.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A colour of 0 is fully transparent, so content drawn behind the bars stays visible.
        window.statusBarColor = 0
        window.navigationBarColor = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below R short-edges mode is used; from R on, always-mode lets content reach every
            // cutout edge.
            val cutoutMode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = cutoutMode
                // Changing the attributes object alone does not update the window; assigning it
                // back applies the new cutout mode.
                window.attributes = window.attributes
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.host_activity_unlock)
        // Lets the root view pass insets on to children the same way on older API levels.
        findViewById<View>(R.id.pinlock_root_view)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(UnlockViewModel::class.java)

        // Must run before any unlock, since startAppWithIntents reads the stored fields.
        initOldIntent()

        applyInsets()

        // Hides the key at once on devices without biometric support, before any LiveData value
        // arrives.
        if (!viewModel.isBiometricProtectionPossible()) {
            pinPadView.hideBioMetricKey()
        }

        pinPadView.pinLockChangeListener = this
        pinPadView.indicatorDotsView = indicatorsView

        viewModel.loadUserName()
        viewModel.loadPinLength()
        // Observing after the loads still delivers their latest values, as LiveData sends the
        // current value to a new observer.
        viewModel.userNameLiveData.observe(this, usernameObserver)
        viewModel.deleteAccountSuccessLiveData.observe(
            this,
            accountDataDeletionObserver
        )
        viewModel.biometricEnabledLiveData.observe(this, biometricEnabledObserver)
        viewModel.pinCheckLiveData.observe(this, pinCheckObserver)
        viewModel.pinLengthLiveData.observe(this, pinLengthObserver)

        // Logout deletes every account; the outcome comes back through
        // accountDataDeletionObserver.
        logoutView.setOnClickListener { viewModel.deleteAllAccounts() }
    }

    private fun initOldIntent() {
        val intent = intent
        if (intent.action != null && Intent.ACTION_GET_CONTENT == intent.action) {
            oldIntent = intent
        }

        // For example, a share with a stream Uri and a subject stores the intent, the Uri and the
        // name, so all three reach the main screen.
        if (intent.action != null && Intent.ACTION_SEND == intent.action) {
            oldIntent = intent
            oldUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            oldName = intent.getStringExtra(Intent.EXTRA_SUBJECT)
        }
    }

    private fun applyInsets() {
        // The two inset type masks are OR-ed so padding covers both system bars and cutouts on all
        // four sides.
        val allPaddingInsets = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        rootView.setPaddingInsetUpdateListener(
            allPaddingInsets,
            InsetsSides.Horizontal + InsetsSides.Vertical
        )
    }

    /**
     * On a plain launch oldIntent is null, so the new intent has no action and no extras.
     */
    private fun startAppWithIntents() {
        val intent = Intent(this, NewSmartDriveActivity::class.java)
        intent.action = oldIntent?.action
        if (oldUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, oldUri)
        }
        if (oldName != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, oldName)
        }

        // The unlocked state is recorded before leaving the screen.
        viewModel.setUnlocked()

        // When started for a result, callingActivity is set, so the intent goes back to the caller
        // as the result instead of starting the main screen.
        if (callingActivity == null) {
            startActivity(intent)
        } else {
            intent.component = callingActivity
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Restores the neutral prompt: the text depends on whether biometrics are in use, the colour
     * is reset from any error, and the pad is cleared.
     */
    private fun switchAuthenticationMethod(useBiometricAuthentication: Boolean) {

        topMessageView.text = getString(if (useBiometricAuthentication) R.string.lock_screen_enter_pin_biometric else R.string.lock_screen_enter_pin)
        topMessageView.setTextColor(MaterialColors.getColor(topMessageView, android.R.attr.textColorPrimary))
        topMessageView.visibility = View.VISIBLE
        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE
        pinPadView.reset()
    }

    override fun authenticationSucceeded() {
        startAppWithIntents()
    }

    /**
     * The biometric callbacks switch to the main thread because they update views.
     */
    override fun biometricPromptCanceled() {
        runOnUiThread {
            switchAuthenticationMethod(false)
            biometricAuthenticator?.cancelAuthentication()
        }
    }

    /**
     * The error text is set first, then the PIN prompt is restored.
     */
    override fun biometricPromptError(information: String) {
        runOnUiThread {
            topMessageView.text = information
            switchAuthenticationMethod(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the biometric check repeats whenever the screen comes back.
        analytics.logEvent(TrackerSection.PI_UNLOCK)
        viewModel.checkBiometricAuthentication()
    }

    override fun onPause() {
        super.onPause()
        // Stops any open prompt when the screen leaves the foreground; onResume starts a new
        // check.
        biometricAuthenticator?.cancelAuthentication()
    }

    /**
     * Any change to the entry clears error colour and hides the messages and logout button until
     * the next result.
     */
    override fun onChanged(length: Int, pin: String) {
        topMessageView.setTextColor(MaterialColors.getColor(topMessageView, android.R.attr.textColorPrimary))
        topMessageView.visibility = View.INVISIBLE
        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE
    }

    /**
     * The view model checks the full PIN and posts the result to pinCheckObserver.
     */
    override fun onComplete(pin: String) {
        viewModel.checkPin(pin)
    }

    override fun onBiometricAuthenticationRequest() {
        // The biometric observer starts the prompt once the check has posted its result.
        viewModel.checkBiometricAuthentication()
    }

    /**
     * Clearing every digit returns the screen to the plain PIN prompt.
     */
    override fun onEmpty() {
        switchAuthenticationMethod(false)
    }
}
