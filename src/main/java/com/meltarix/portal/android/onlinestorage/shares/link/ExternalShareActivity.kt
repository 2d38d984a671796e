/*
 * Opens a share link, whose URI's first path segment names the share's owner, in the app, in the
 * browser, or through an account picker. onCreate sets up the edge-to-edge window, toolbar and
 * insets. On a fresh start it then runs filterAccountsForValidity on an I/O thread and hands the
 * resulting AccountsFilterResult to showScreenBasedOnShareUrlAndAccounts on the main thread. That
 * method shows an OpenShareInBrowserFragment or launches the browser, opens an
 * ExternalShareFragment for a single usable account, or shows an AccountPickerFragment. The
 * picker's callbacks either open the share or finish the activity. The STARTED_IN_APP extra, set
 * by start, limits the candidates to the selected account and changes the browser fallback.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Implements the picker's Callback so a chosen account opens the share and a cancelled pick closes
 * the screen.
 */
class ExternalShareActivity : AppCompatActivity(), AccountPickerFragment.Callback {

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Turns the intent data into the URL handed to the browser.
     */
    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    /**
     * Supplies the osServiceId that each account is compared with the share owner.
     */
    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    private lateinit var toolbar: Toolbar

    private lateinit var container: FrameLayout

    /**
     * Kept so onDestroy can cancel a filter that is still running.
     */
    private var filterDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION") // Window#setStatusBarColor(...) and Window#setNavigationBarColor(...) are deprecated
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before filtering, which reads the lateinit fields.
        ComponentProvider.getApplicationComponent().inject(this)
        enableEdgeToEdge(statusBarStyle = brandedStatusBar())
        // With decor fitting off and transparent bars, content draws behind the status and
        // navigation bars, and setupInsets pads the views back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Draw into the display cutout area
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning window.attributes is what applies the changed mode to the window, and it
            // is skipped when the mode is already set.
            if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = cutoutMode
                window.attributes = window.attributes
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, this stops the system from adding a contrast scrim behind the transparent
            // bars.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.cloud_external_share_activity)
        // Makes inset dispatch from the root behave the same on older API levels as on newer ones.
        findViewById<View>(R.id.root)?.let { rootView ->
            ViewGroupCompat.installCompatInsetsDispatch(rootView)
        }
        // Both views must be looked up before setupToolbar and setupInsets, which use them.
        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.container)
        setupToolbar()
        setupInsets()
        handleBackPress()
        // On recreation the fragment manager restores the shown fragment or picker, so filtering
        // runs again only when neither was shown yet.
        if (savedInstanceState == null ||
            (supportFragmentManager.findFragmentById(R.id.container) == null &&
                supportFragmentManager.findFragmentByTag(AccountPickerFragment::class.java.name) == null)
        ) {
            // Account and repository reads run on the I/O thread, and the result is handled on the
            // main thread because it commits fragments. Any error, including a missing selected
            // account, is only reported, and the container stays empty.
            filterDisposable = Single.fromCallable {
                filterAccountsForValidity()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AccountsFilterResult ->
                    showScreenBasedOnShareUrlAndAccounts(result)
                }, {
                    CrashInfo.submitHandledCrash(it)
                })
        }
    }

    /**
     * Back finishes the whole activity rather than popping fragments.
     */
    private fun handleBackPress() {
        // Register callback to handle the system back button event
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Decides the screen: if an account owns the share or no account is usable, the browser route
     * is taken, one usable account opens the share directly, and two or more show the picker.
     */
    private fun showScreenBasedOnShareUrlAndAccounts(accountsFilterResult: AccountsFilterResult) {
        when {
            accountsFilterResult.validAccountModels.isEmpty() ||
                accountsFilterResult.shareOwnerLoggedIn -> {
                // Example: opened in the app, the selected account has another brand and no
                // account owns the share, so the list is empty and both flags are false, and the
                // browser is launched. A link from outside with no usable account gets the
                // fragment instead.
                if (accountsFilterResult.shareOwnerLoggedIn.not() && shareOpenedFromApp() &&
                    accountsFilterResult.selectedAccountBrandIsAppBrand.not()
                ) {
                    launchShareInBrowser()
                } else {
                    showOpenShareInBrowserFragment(accountsFilterResult.shareOwnerLoggedIn)
                }
            }
            // Example: opened from outside with three accounts, one owns the share and one has
            // another brand. That leaves one account, which is opened directly.
            accountsFilterResult.validAccountModels.size == 1 -> {
                showExternalShareFragment(accountsFilterResult.validAccountModels.first().accountId)
            }
            else -> {
                // This tag is the one onCreate looks up, so a restored picker prevents filtering
                // from running again.
                AccountPickerFragment.newInstance(accountsFilterResult.validAccountModels)
                    .show(supportFragmentManager, AccountPickerFragment::class.java.name)
            }
        }
    }

    /**
     * The whole intent data string goes to the URL constructor. The activity finishes whether or
     * not a browser was found, so this screen never stays behind the browser.
     */
    private fun launchShareInBrowser() {
        val shareIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                shareUrlConstructor.constructShareUrl(intent?.data.toString())
            )
        )
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            CrashInfo.submitHandledCrash(
                e,
                "User has no browser to open external share"
            )
        }
        finish()
    }

    private fun filterAccountsForValidity(): AccountsFilterResult {
        // Despite its name, this holds the accounts the result list is built from. In the app a
        // selected account is required, and the !! throws otherwise.
        val accountsToBeIgnored = if (shareOpenedFromApp()) {
            // Opened from the app: only the selected account is a candidate
            listOf(accountManager.selectedAccount!!)
        } else {
            accountManager.listOfAccounts
        }
        // Ignore also, if brand not equal app brand
        val appBrand = BrandHelper.detectBrand(packageName)
        // False when no account is selected.
        val selectedAccountBrandIsAppBrand = accountManager.selectedAccount?.let {
            BrandHelper.isAppBrandMatchingBrand(accountManager.selectedAccount?.brand!!, appBrand)
        } ?: false

        // A Boolean, checked against all accounts even when opened in the app. It becomes
        // shareOwnerLoggedIn.
        val validAccounts = accountManager.listOfAccounts.any { onlineStorageAccount ->
            osServiceIdEquals(onlineStorageAccount, intent.data!!.pathSegments.getOrNull(0)?.replace("@", ""))
        }

        // The owner is removed from the candidates because an owned share takes the
        // browser-fragment route instead.
        return intent.data!!.pathSegments.getOrNull(0)?.replace("@", "").let { shareOsServiceId ->
            AccountsFilterResult(
                accountsToBeIgnored.filterNot { onlineStorageAccount ->
                    osServiceIdEquals(onlineStorageAccount, shareOsServiceId)
                }.filter { onlineStorageAccount ->
                    BrandHelper.isAppBrandMatchingBrand(
                        onlineStorageAccount.brand,
                        appBrand
                    )
                }.map { onlineStorageAccount ->
                    AccountPickerFragment.AccountItemModel(
                        onlineStorageAccount.fullName,
                        onlineStorageAccount.loginName,
                        onlineStorageAccount.accountId
                    )
                },
                validAccounts,
                selectedAccountBrandIsAppBrand
            )
        }
    }

    /**
     * Only the extra's presence counts, not its value.
     */
    private fun shareOpenedFromApp() = intent.hasExtra(STARTED_IN_APP)

    /**
     * The third argument is true only for links opened from outside. commitNow replaces the
     * container's content at once, including after a picker selection.
     */
    private fun showExternalShareFragment(accountId: AccountId) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                ExternalShareFragment.newInstance(
                    intent?.data!!,
                    accountId,
                    !shareOpenedFromApp()
                )
            )
            .commitNow()
    }

    /**
     * hasShareOwner tells the fragment whether a logged-in account owns the share.
     */
    private fun showOpenShareInBrowserFragment(hasShareOwner: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                OpenShareInBrowserFragment.newInstance(
                    intent?.data!!,
                    hasShareOwner
                )
            )
            .commitNow()
    }

    /**
     * The title is blank and the up button shows a close icon, and onOptionsItemSelected handles
     * its press.
     */
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }
    }

    /**
     * The toolbar takes the top and side insets of the bars and cutout without consuming them. The
     * container takes the bottom and side insets of the navigation bar and cutout.
     */
    private fun setupInsets() {
        toolbar.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.systemBars(),
            sides = InsetsSides.Horizontal + InsetsSides.Top,
            shouldConsumeInsets = false
        )
        container.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.navigationBars(),
            sides = InsetsSides.Horizontal + InsetsSides.Bottom,
            shouldConsumeInsets = true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routing through the dispatcher lets the same back callback finish the activity.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAccountSelected(accountId: AccountId) {
        showExternalShareFragment(accountId)
    }

    override fun onAccountSelectionCanceled() {
        finish()
    }

    override fun onDestroy() {
        // Disposing first stops a filter that completes later from committing fragments on a
        // destroyed activity.
        filterDisposable?.dispose()
        super.onDestroy()
    }

    private fun osServiceIdEquals(
        onlineStorageAccount: OnlineStorageAccount,
        shareOsServiceId: String?
    ): Boolean {
        // A missing account record gives null, which matches only a share with no owner segment.
        return userInfoRepository.getAccount(onlineStorageAccount.accountId)?.osServiceId == shareOsServiceId
    }

    /**
     * validAccountModels are the picker entries, shareOwnerLoggedIn tells whether any account owns
     * the share, and selectedAccountBrandIsAppBrand is false when no account is selected.
     */
    private data class AccountsFilterResult(
        val validAccountModels: List<AccountPickerFragment.AccountItemModel>,
        val shareOwnerLoggedIn: Boolean,
        val selectedAccountBrandIsAppBrand: Boolean
    )

    companion object {

        private const val STARTED_IN_APP: String = "STARTED_IN_APP"

        /**
         * @param ownerId Becomes the first path segment of the share uri
         * @param shareHash Becomes the second path segment of the share uri
         */
        fun start(context: Context, ownerId: String, shareHash: String) {
            // Example: ownerId "abc" and shareHash "xyz" give the relative data "abc/xyz", so the
            // filter reads "abc" as the owner.
            val intent = Intent(context, ExternalShareActivity::class.java)
                .apply {
                    data = "$ownerId/$shareHash".toUri()
                    putExtra(STARTED_IN_APP, true)
                }
            context.startActivity(intent)
        }
    }
}
