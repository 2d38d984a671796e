/*
 * Shows account, storage and upgrade details for one storage account in three Compose views, and
 * starts the account deletion and upselling flows. onCreate injects dependencies, draws the window
 * edge to edge, resolves the account from the launch intent, saved state or the selected account,
 * fills the account section and asks the view model for user info, which is collected while the
 * activity is started. A deletion-URL result from the view model opens the deletion screen through
 * a result launcher, and an OK result from that screen removes the account. The account id and
 * whether upselling was already opened are saved in the instance bundle so they survive
 * recreation.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every injected field below is filled by the application component in onCreate, so none may be
 * read before that call.
 */
class AccountInfoActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var quotaNotificationBuilder: QuotaNotificationBuilder

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var viewModelFactory: AccountInfoActivityViewModelFactory

    /**
     * Coroutine context used to run the body of setupUpgradeInfo, which touches views.
     */
    @Inject
    @Dispatcher(uipDispatcher = UipDispatchers.Main)
    internal lateinit var mainDispatcher: CoroutineContext

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    internal lateinit var analyticsHelper: AccountSettingsAnalyticsHelper
    /**
     * Created in onCreate through the injected factory; ViewModelProvider hands back the same
     * instance after a configuration change.
     */
    internal lateinit var viewModel: AccountInfoViewModel

    /**
     * Lazy lookups resolve on first use, so they only work after setContentView has inflated the
     * layout.
     */
    private val accountInfoView by lazy { findViewById<ComposeView>(R.id.accountInfo) }
    private val storageInfoView by lazy { findViewById<ComposeView>(R.id.storageInfo) }
    private val upgradeInfoView by lazy { findViewById<ComposeView>(R.id.upgradeInfo) }

    private var getUserInfoDisposable: Disposable? = null
    private lateinit var accountDeletionActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Null only until onCreate resolves it; when nothing is found the activity finishes, and later
     * code dereferences it with !!.
     */
    internal var account: OnlineStorageAccount? = null
    internal var isAccountManagementAllowed: Boolean = false

    /**
     * Dismissed, when present, as soon as any deletion-URL result arrives.
     */
    private var progressDialogFragment: IndeterminateProgressDialogFragment? = null

    /**
     * Guards against opening the upselling screen twice, both within one instance and across
     * recreation.
     */
    private var upsellingScreenWasOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is built, because the factory is one of the injected
        // fields.
        ComponentProvider.getApplicationComponent().inject(this)

        val statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this)
        enableEdgeToEdge(statusBarStyle)

        with(window) {
            // Content is laid out behind the system bars; the toolbar gets its own inset padding
            // in setupToolbar.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            // Make other system bars transparent
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Cutout modes exist from API 28; API 30 and later use ALWAYS, API 28–29 use
            // SHORT_EDGES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val newDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // for cutouts in landscape mode
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    // PRE-API 30: WindowManager.LayoutParams.LayoutInDisplayCutoutMode.SHORT_EDGES
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

                if (attributes.layoutInDisplayCutoutMode != newDisplayCutoutMode) {
                    attributes.layoutInDisplayCutoutMode = newDisplayCutoutMode
                    // Reassigning the same params object makes the window apply the changed cutout
                    // mode; this only happens when the mode actually differs.
                    attributes = attributes
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Stops the system from adding its own contrast scrim behind the transparent bars
                // on API 29 and later.
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContentView(R.layout.cloud_activity_accountinfo)

        // The safe call skips the compat inset dispatch when the layout has no root view.
        findViewById<View>(R.id.root)?.let(ViewGroupCompat::installCompatInsetsDispatch)

        viewModel = ViewModelProvider(this, viewModelFactory).get<AccountInfoViewModel>(AccountInfoViewModel::class.java)

        setupToolbar()
        setupMadeInGermanyBadge()

        // Restore whether the upselling screen was already opened,
        // so as not to open it again when the activity is recreated
        savedInstanceState?.let {
            upsellingScreenWasOpened = savedInstanceState.getBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, false)
        }

        isAccountManagementAllowed = ComponentProvider.getApplicationComponent().getHostApi().isModuleAllowedToManageAccounts()

        // getLaunchIntent always stores this key, even for a null id, so intents built by it take
        // the first branch; the saved-state branch is used only for intents that lack the key.
        account = when {
            intent.hasExtra(ACCOUNT_ID_KEY) -> {
                val id = intent.extras!!.getParcelable<AccountId>(ACCOUNT_ID_KEY)
                onlineStorageAccountManager.getAccount(id)
            }
            savedInstanceState != null && savedInstanceState.containsKey(ACCOUNT_ID_KEY) -> {
                val id = savedInstanceState.getParcelable<AccountId>(ACCOUNT_ID_KEY)
                onlineStorageAccountManager.getAccount(id)
            }
            else -> onlineStorageAccountManager.selectedAccount
        }
        // The launcher and observer below are still set up after finish(), because
        // registerForActivityResult must be called before the activity is started.
        if (account != null) {
            setupAccountInfo()
            setupStorageAndUpgradeInfo()
        } else {
            finish()
        }

        accountDeletionActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("Got result from AccountDeletionActivityResultContract: %s", result)
            // OK removes the current account through the view model, CANCELED is only logged, and
            // any other code is ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                account?.run {
                    viewModel.removeAccount(accountId)
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                Timber.d("Account deletion was cancelled")
            }
        }

        // The observer is bound to this activity's lifecycle. Success opens the deletion screen
        // with the returned URL; Error shows a generic error snackbar anchored on the account
        // view.
        viewModel.accountDeletionTokenLiveData.observe(this) { result ->
            progressDialogFragment?.dismiss()
            when (result) {
                is AccountDeletionUrlResult.Success -> {
                    accountDeletionActivityLauncher.launch(
                        AccountDeletionActivity.newIntent(this, result.accountDeletionUrl),
                    )
                }
                AccountDeletionUrlResult.Error -> {
                    CloudSnackbar(this).show(
                        accountInfoView,
                        R.string.cloud_unexpected_error,
                    )
                }
            }
        }
    }

    private fun setupMadeInGermanyBadge() {
        // The badge view is hidden whenever the brand capability check returns false.
        if (!BrandCapabilities.isCloudMadeInGermany()) {
            findViewById<View>(R.id.view_made_in_germany).visibility = View.GONE
        }
    }

    private fun setupAccountInfo() {
        // Each brand code selects a string resource that getString resolves. For example, brand 6
        // gives cloud_my_account_url_gmx_com, and 0 and 5 share one resource. Brand 4, or any
        // unlisted code, throws IllegalArgumentException inside onCreate.
        val accountGuiUrl = when (account!!.brand) {
            0, 5 ->
                R.string.cloud_my_account_url_gmx
            1 ->
                R.string.cloud_my_account_url_web
            2 ->
                R.string.cloud_my_account_url_mailcom
            6 ->
                R.string.cloud_my_account_url_gmx_com
            3 ->
                R.string.cloud_my_account_url_eue
            4 ->
                throw IllegalArgumentException("Brand has no account details defined")
            else -> {
                throw IllegalArgumentException("Brand has no account details defined")
            }
        }.let { getString(it) }

        // An avatar is requested only when the login name is non-null; the result is published
        // through accountAvatarUri.
        account?.loginName?.run {
            viewModel.updateAccountAvatarUri(this)
        }

        accountInfoView.apply {
            // The composition is released when the view detaches from the window, not when the
            // lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // collectAsState recomposes the account section whenever the view model emits a
                // new avatar URI.
                val state = viewModel.accountAvatarUri.collectAsState()
                LooksTheme {
                    accountInfoContent(
                        accountGuiUrl,
                        this@AccountInfoActivity,
                        state,
                    )
                }
            }
        }
    }

    private fun setupStorageAndUpgradeInfo() {
        // Starts loading user info through this account's communicator; the IAP launcher is set up
        // afterwards, before any upsell flow can be started.
        viewModel.getUserInfo(account!!.smartDriveCommunicator)
        upsellingPerformer.setupIapLauncher(this, supportFragmentManager)

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on
            // return, so no updates are handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUserInfo(context = this@AccountInfoActivity)
            }
        }
    }

    internal fun setupUpgradeInfo(usedStoragePercent: Int) {
        lifecycleScope.launch(mainDispatcher) {
            // The upselling flow is opened only when the launch intent requests it
            // (e.g. from the quota notification) and it was not opened yet
            val shouldOpenUpselling =
                intent.getBooleanExtra(
                    SHOULD_SHOW_UPSELLING_KEY,
                    false,
                ) && !upsellingScreenWasOpened

            // The chosen entry point decides the availability check, the analytics campaign label
            // and which event startUpselling logs.
            val upsellingEntryPoint = if (shouldOpenUpselling) {
                UpsellingEntryPoint.Notification()
            } else {
                UpsellingEntryPoint.AccountInfo()
            }

            // Show the upgrade section only if upselling is enabled, and we have upgrade info available
            val shouldHideUpgradeSection = account!!.moduleAccountCapabilities.upsellEnabled() &&
                upsellingPerformer.isUpsellingEntryPointAvailable(upsellingEntryPoint)

            if (shouldHideUpgradeSection) {
                upgradeInfoView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        upgradeInfoContent(
                            this@AccountInfoActivity,
                            usedStoragePercent,
                            upsellingEntryPoint,
                        )
                    }
                }

                analyticsHelper.logLegacyEvent(
                    TrackerSection.EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
                    upsellingLabelBuilder.build(upsellingEntryPoint.campaign),
                )
            }

            // The divider follows the same flag; the safe call skips it when the layout has no
            // such view.
            findViewById<View>(R.id.divider_below_upgradeInfo)?.apply {
                visibility = if (shouldHideUpgradeSection) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Only start upselling if it was requested by the launch intent
            if (shouldOpenUpselling) {
                startUpselling(upsellingEntryPoint, usedStoragePercent)
                quotaNotificationBuilder.cancelNotifications(account!!.accountId)
                upsellingScreenWasOpened = true
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            // Adds padding for system bars and display cutout on the left, right and top edges, on
            // top of the padding set in the layout.
            toolbar.setPaddingInsetUpdateListener(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout(),
                InsetsSides.Horizontal + InsetsSides.Top,
                keepInitialPadding = true,
            )

            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            // The action bar is non-null here because setSupportActionBar was just called with a
            // toolbar.
            actionBar!!.setTitle(R.string.cloud_storage_info_title)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Up navigation simply finishes this activity.
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when returning from the deletion or upsell screens.
        analyticsHelper.logScreenViewEvent()
    }

    /**
     * The upsell flow starts for any entry point, but only AccountInfo (quota upgrade with usage
     * percent) and Notification (static upselling with campaign label) log analytics; any other
     * type just writes a debug log.
     */
    internal fun startUpselling(upsellingEntryPoint: UpsellingEntryPoint, usedStoragePercent: Int) {
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, this)
        if (upsellingEntryPoint is UpsellingEntryPoint.AccountInfo) {
            analyticsHelper.logUserActionEventQuotaUpgrade(upsellingEntryPoint, usedStoragePercent)
        } else if (upsellingEntryPoint is UpsellingEntryPoint.Notification) {
            analyticsHelper.logLegacyEvent(
                TrackerSection.ACTION_STATIC_UPSELLING,
                upsellingLabelBuilder.build(upsellingEntryPoint.campaign),
            )
        } else {
            Timber.d(
                "Does not support upselling here, for this entry-point ${upsellingEntryPoint.iapIdentifier}",
            )
        }
    }

    /**
     * Values arrive already formatted; this method only recomposes the storage view with them.
     */
    internal fun setupStorageInfo(totalStorage: String, availableStorage: String, usedStoragePercent: Int) {
        storageInfoView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                storageInfoContent(usedStoragePercent, totalStorage, availableStorage)
            }
        }
    }

    /**
     * Storing the id lets a recreated instance find the same account through the saved-state
     * branch of onCreate when the intent lacks the key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ACCOUNT_ID_KEY, account!!.accountId)
        outState.putBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, upsellingScreenWasOpened)
    }

    override fun onDestroy() {
        getUserInfoDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared between the launch intent and the saved-instance bundle.
         */
        const val ACCOUNT_ID_KEY = "account_id"

        /**
         * Boolean extra that setupUpgradeInfo reads to decide whether to open upselling right
         * away.
         */
        const val SHOULD_SHOW_UPSELLING_KEY = "upselling_key"

        private const val USER_INFO_WAS_LOADED = "user_info_loaded"
        /**
         * Saved-instance key for upsellingScreenWasOpened.
         */
        const val UPSELLING_SCREEN_WAS_OPENED_KEY = "upsellingScreenWasOpened"

        @JvmStatic
        fun openActivity(
            activity: Activity,
            accountId: AccountId?,
        ) {
            // Uses the default of false for the upselling extra, so the upsell flow does not open
            // on its own.
            val intent = getLaunchIntent(activity, accountId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun getLaunchIntent(
            activity: Context,
            accountId: AccountId?,
            shouldLaunchUpselling: Boolean = false,
        ): Intent {
            // Both extras are always written, so the account-id key is present even when accountId
            // is null.
            val intent = Intent(activity, AccountInfoActivity::class.java)
            intent.putExtra(ACCOUNT_ID_KEY, accountId)
            intent.putExtra(SHOULD_SHOW_UPSELLING_KEY, shouldLaunchUpselling)
            return intent
        }
    }
}
