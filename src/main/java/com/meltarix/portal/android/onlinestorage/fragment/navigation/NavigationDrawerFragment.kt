/*
 * Builds the navigation drawer: a Compose account picker, a storage quota bar, menu items, an
 * optional lock-app button and an optional in-app-purchase banner. Quota data comes from the
 * selected account's database, read on an io thread and shown on the main thread as text plus an
 * animated bar. When the cloud tab is selected, a server download runs first and the database is
 * read after it. A sticky GenericAccountEvent from EventBus reruns the quota load, the banner
 * visibility and the picker. The host must implement HostActivityApi, and views bound in
 * onCreateView must exist before the inset, resume and analytics code touches them.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.inapppurchase.ui.OnBannerClickListener
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.asQuotaFormat
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.android.onlinestorage.account.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.fragment.tracker.NavDrawerAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetDynamicUpdateListener
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.android.onlinestorage.widget.DrawerMenuItem
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * This is a complex conglomerat between basic drawer design and account picker with additional features
 */
class NavigationDrawerFragment : Fragment(), NavigationDrawerFragmentApi, OnBannerClickListener {

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    /**
     * Replaced in onCreateView by an AccountAvatarRepositoryImpl built from the fragment's
     * context, before the picker reads avatar URIs from it.
     */
    @Inject
    lateinit var accountAvatarRepository: AccountAvatarRepository

    /**
     * Holds the picker's expanded flag outside Compose, so new picker content opens in the last
     * chosen state.
     */
    @Inject
    lateinit var accountPickerStateManager: AccountPickerStateManager

    @Inject
    internal lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    internal lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    internal lateinit var analyticsHelper: NavDrawerAnalyticsHelper

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    /**
     * Main-thread coroutine context on which the banner setup job runs, so it can touch views and
     * the child fragment manager directly.
     */
    @Dispatcher(uipDispatcher = UipDispatchers.Main)
    @Inject
    internal lateinit var mainDispatcher: CoroutineContext

    /**
     * At most one database quota read is kept alive; it is disposed before a new read starts and
     * again in onPause.
     */
    private var quotaDefinitionDisposable: Disposable? = null
    /**
     * Set in onAttach and used to close the drawer before another screen opens.
     */
    private var hostActivityApi: HostActivityApi? = null
    /**
     * Last quota percentage shown, 0 until the first read succeeds; it is sent with the quota tap
     * and expose analytics events.
     */
    private var roundedPercentage: Int = 0

    private lateinit var textSpaceRemaining: TextView
    private lateinit var textSpaceTitle: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var aboutMenuItem: DrawerMenuItem
    private lateinit var helpAndFeedbackMenuItem: DrawerMenuItem
    private lateinit var settingsMenuItem: DrawerMenuItem
    private lateinit var autouploadMenuItem: DrawerMenuItem
    private lateinit var lockAppButton: ConstraintLayout
    private lateinit var navigationDrawerScrollview: ScrollView
    private lateinit var drawerItemContainer: LinearLayout
    private lateinit var navigationDrawerScrollviewContainer: FrameLayout
    private lateinit var notSupportedView: View
    private lateinit var accountPicker: ComposeView
    private lateinit var lockAppContainer: FrameLayout
    private lateinit var iapAdBanner: FrameLayout
    private lateinit var spacer: View
    /**
     * Stays false until the banner coroutine has asked the purchase library, so
     * isEligibleForUpsell reports false until then.
     */
    private var isUpsellingEntryPointAvailable = false

    /**
     * Kept so that a second setup cancels the earlier job and onDetach can cancel a pending one.
     */
    private var setUpIapAdBannerJob: Job? = null

    /**
     * Returns the pixel height that reserves room at the end of the scroll content for the banner
     * and the lock button. Both shown gives 104 + 52 = 156 dp, banner only gives 104 dp, lock only
     * gives 52 dp. With neither it returns 0 without calling dpToPx.
     */
    private fun calculateScrollContentBottomSpacer(): Int {
        val context = requireContext()
        val iapBannerSpace = if (hasLockEnabled() && isEligibleForUpsell()) {
            DRAWER_CALCULATE_SCROLL_AD_BANNER_SPACING_IN_DPS + DRAWER_CALCULATE_SCROLL_LOCK_APP_SPACING_IN_DPS
        } else if (isEligibleForUpsell()) {
            DRAWER_CALCULATE_SCROLL_AD_BANNER_SPACING_IN_DPS
        } else if (hasLockEnabled()) {
            DRAWER_CALCULATE_SCROLL_LOCK_APP_SPACING_IN_DPS
        } else {
            0
        }
        return iapBannerSpace.takeIf { it > 0 }?.let { DeviceUtils.dpToPx(context, it) } ?: 0
    }

    /**
     * True only with a selected account whose capabilities enable upsell, the entry-point flag
     * set, and the performer reporting purchases available for the drawer banner. With no selected
     * account the let yields null, the comparison with true fails, and short-circuiting means the
     * performer is never asked.
     */
    private fun isEligibleForUpsell() = onlineStorageAccountManager.selectedAccount?.let {
        it.moduleAccountCapabilities.upsellEnabled() && isUpsellingEntryPointAvailable
    } == true && upsellingPerformer.isIapAvailableForCurrentAccount(UpsellingEntryPoint.DrawerBanner())

    private fun hasLockEnabled() = hostApi.lockScreen.isLockConfigured()

    /**
     * Builds the picker's items and sets its Compose content. The current item comes from the
     * host's selected account, with the full name trimmed of leading and trailing whitespace and
     * control characters, so a first name "Ann" and an empty last name give "Ann".
     */
    private fun updateAccountPicker() {
        val accountItem = ComponentProvider.getApplicationComponent().hostApi.getCurrentSelectedAccount()?.let {
             AccountItem(
                 label = "${it.firstName} ${it.lastName}".trim { char -> char <= ' ' },
                 accountLabel = it.loginName,
                 accountUuid = it.uuid,
                 0,
                 isCurrent = true,
                 indicatorType = IndicatorType.None,
                 accountAvatarUri = accountAvatarRepository.getUri(it.loginName)
            )
        }
        // All-in-one mode shows only the host's current account, or nothing when there is none.
        // Otherwise every account from the manager is listed and marked current when its id equals
        // the current item's uuid.
        val accountItems = if (hostApi.isAllInOne) {
            listOfNotNull(accountItem)
        } else {
            onlineStorageAccountManager.listOfAccounts.map {
                AccountItem(
                    label = it.fullName,
                    accountLabel = it.loginName,
                    accountUuid = it.accountId.value,
                    isCurrent = it.accountId.value == accountItem?.accountUuid,
                    indicatorType = IndicatorType.None,
                )
            }
        }
        // With an empty list the picker's content is left as it was.
        if (accountItems.isNotEmpty()) {
            // Ties the composition to the fragment's view tree lifecycle, so it is disposed with
            // the view rather than with the fragment.
            accountPicker.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            accountPicker.setContent {
                // Seeded once from the state manager; remember keeps it across recompositions of
                // this content.
                val expandedState = remember {
                    mutableStateOf(accountPickerStateManager.expanded)
                }
                LooksTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Choosing an item only asks the account manager to select that account,
                        // and the overflow action opens the account info screen for the item's id.
                        AccountPicker(
                            items = accountItems,
                            expanded = expandedState,
                            onExpandedChanged = remember(this@NavigationDrawerFragment){
                                { expanded ->
                                    accountPickerStateManager.expanded = expanded
                                    // Both values are written: the manager keeps the flag for
                                    // later picker content, and the Compose state triggers
                                    // recomposition now.
                                    expandedState.value = expanded
                                }
                            },
                            onItemSelected = remember(this@NavigationDrawerFragment) {
                                { item ->
                                    onlineStorageAccountManager
                                        .selectAccount(AccountId(item.accountUuid))
                                }
                            },
                            onItemOverflowClicked = remember(this@NavigationDrawerFragment) {
                                { item ->
                                    AccountInfoActivity.openActivity(
                                        requireActivity(),
                                        AccountId(item.accountUuid)
                                    )
                                }
                            }
                        )
                        // In light mode of this brand the divider takes the content colour for
                        // primary; otherwise it uses onSurface at the disabled alpha.
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = if (isEueBrandLightMode()) {
                                 looksContentColorFor(LooksTheme.colors.primary)
                            } else {
                                 LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                            },
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }

    /**
     * Injection runs at construction, so the injected fields are set before any lifecycle
     * callback.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The maximum is given in bytes and converted to a storage size before formatting, while
     * remaining is already a size and is formatted directly. Both texts are made visible and the
     * bar is animated to the definition's rounded percentage.
     */
    private fun updateQuotaView(space: QuotaDefinition) {
        val max = DigitalStorageFormatter.format(space.max.toStorageSize(DigitalStorageUnit.BYTES).asQuotaFormat())
        val freeSpaceLeft = DigitalStorageFormatter.format(space.remaining.asQuotaFormat())

        textSpaceTitle.text = getString(R.string.cloud_dialog_account_info_storage_overall_text, max)
        textSpaceRemaining.text = getString(R.string.cloud_dialog_account_info_storage_available_text, freeSpaceLeft)
        textSpaceRemaining.visibility = View.VISIBLE
        textSpaceTitle.visibility = View.VISIBLE
        setStorageBarValue(space.roundedPercentage)
    }

    /**
     * Order matters: the avatar repository is replaced before updateAccountPicker reads it, and
     * bindView assigns the lateinit views that the picker and quota code use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        accountAvatarRepository = AccountAvatarRepositoryImpl(requireContext())
        val view = inflater.inflate(R.layout.cloud_fragment_navigation_drawer, container, false)
        bindView(view)
        updateAccountPicker()
        loadQuotaDetailsFromServer()
        return view
    }

    /**
     * Applies system bar and display cutout insets as padding to the header, the scroll view, the
     * banner and the lock container, then sizes the bottom spacer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val drawerHeader = view.findViewById<View>(R.id.toolbar_container)
        val drawerScroll = view.findViewById<View>(R.id.drawer_scrollview)

        // The header's layout padding is captured here as spacer, before any inset is applied, and
        // only its left and top sides take insets.
        drawerHeader.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            sides = InsetsSides.Left + InsetsSides.Top,
            spacer = AmxRect.create(
                top = drawerHeader.paddingTop,
                bottom = drawerHeader.paddingBottom
            )
        )

        // Safe call because the scroll view is looked up by id here and may be absent from the
        // layout.
        drawerScroll?.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            sides = InsetsSides.Left + InsetsSides.Bottom,
        )

        // The banner's bottom inset depends on whether the lock button is shown below it
        iapAdBanner.setPaddingInsetDynamicUpdateListener(
            insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            sides = {
                if (hasLockEnabled()) InsetsSides.Left else InsetsSides.Left + InsetsSides.Bottom
            },
        )

        // The lock container takes the bottom inset itself, which is why the banner leaves it out
        // while the lock is shown.
        lockAppContainer.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            sides = InsetsSides.Left + InsetsSides.Bottom,
        )

        // Initial spacer size; later changes come from changeLockAppButtonVisibility and
        // setIapAdBannerVisibility.
        updateContentBottomSpacer()
    }

    /**
     * Recomputes the spacer height, then asks the banner to apply insets again so its dynamic
     * sides lambda runs with the current lock state.
     */
    private fun updateContentBottomSpacer() {
        spacer.apply {
            updateLayoutParams {
                height = calculateScrollContentBottomSpacer()
            }
        }
        iapAdBanner.requestApplyInsets()
    }

    /**
     * Opens the settings screen through an intent from the file module, then logs the settings
     * event.
     */
    private fun openSettings() {
        requireActivity().startActivity(fileModule.settings.getIntentToSettingsActivity(requireActivity()))

        analytics.logEvent(TrackerSection.SETTINGS_OPEN)
    }

    /**
     * Looks up the views, sets texts and listeners. The help item reads "help" in all-in-one mode
     * and "help and feedback" otherwise, and the logo's typeface style comes from an integer
     * resource.
     */
    private fun bindView(view: View) {
        progressBar = view.findViewById(R.id.drawer_progressbar_spaceused)
        textSpaceRemaining = view.findViewById(R.id.drawer_text_storage_available)
        textSpaceTitle = view.findViewById(R.id.drawer_text_storage_total)

        aboutMenuItem = view.findViewById(R.id.drawer_item_about)
        helpAndFeedbackMenuItem = view.findViewById(R.id.drawer_item_help_and_feedback)
        helpAndFeedbackMenuItem.setText(getString(if (hostApi.isAllInOne) R.string.cloud_drawer_menu_help else R.string.cloud_faq_help_and_feedback ))
        autouploadMenuItem = view.findViewById(R.id.drawer_item_autoupload)

        settingsMenuItem = view.findViewById(R.id.drawer_item_settings)
        lockAppContainer = view.findViewById(R.id.drawer_lock_app_container)
        lockAppButton = view.findViewById(R.id.drawer_lock_app)
        navigationDrawerScrollviewContainer = view.findViewById(R.id.drawer_scrollview_container)
        navigationDrawerScrollview = view.findViewById(R.id.drawer_scrollview)
        notSupportedView = view.findViewById(R.id.not_supported_view_drawer)
        drawerItemContainer = view.findViewById(R.id.drawer_item_container)
        accountPicker = view.findViewById(R.id.account_picker)
        spacer = view.findViewById(R.id.spacer)
        val logoTextView = view.findViewById<TextView>(R.id.drawer_logo_text)
        logoTextView.setTypeface(
            logoTextView.typeface,
            resources.getInteger(R.integer.cloud_navigation_drawer_logo_text_style)
        )

        // Assigns iapAdBanner, which onViewCreated, onDrawerOpened and the visibility code read,
        // so it must run during binding.
        setUpIapAdBanner(view)

        // A tap on the storage area logs the current percentage before opening account info.
        view.findViewById<View>(R.id.drawer_storageleft_container).setOnClickListener {
            analyticsHelper.logCloudQuotaTapEvent(roundedPercentage)
            onStorageLeftContainerClick()
        }

        // Auto-upload is hidden entirely when the feature is disabled; the lock and menu items
        // share onDrawerItemClicked.
        autouploadMenuItem.visibility = if (autoUploadManager.isAutoUploadFeatureEnabled) View.VISIBLE else View.GONE
        lockAppButton.setOnClickListener { onLockAppClicked() }
        aboutMenuItem.setOnClickListener { view -> onDrawerItemClicked(view) }
        helpAndFeedbackMenuItem.setOnClickListener { view -> onDrawerItemClicked(view) }
        autouploadMenuItem.setOnClickListener { view -> onDrawerItemClicked(view) }
        settingsMenuItem.setOnClickListener { view -> onDrawerItemClicked(view) }
    }

    /**
     * Called by the host when the drawer opens. The banner expose event is logged only while the
     * banner is visible, and the quota expose event carries the last percentage, 0 before any
     * load.
     */
    fun onDrawerOpened() {
        analyticsHelper.logScreenViewEvent()
        if (iapAdBanner.visibility == View.VISIBLE) {
            analyticsHelper.logUpgradeBannerCloudExposeEvent()
        }
        analyticsHelper.logCloudQuotaExposeEvent(roundedPercentage)
    }

    /**
     * Shows the lock button only when a lock is configured, then resizes the spacer because its
     * height depends on the lock.
     */
    private fun changeLockAppButtonVisibility() {
        lockAppContainer.visibility = if (hasLockEnabled()) View.VISIBLE else View.GONE

        updateContentBottomSpacer()
    }

    /**
     * Shows the banner only while isEligibleForUpsell holds; runs from the setup coroutine, from
     * onResume and on each account event.
     */
    private fun setIapAdBannerVisibility() {
        iapAdBanner.visibility = if (isEligibleForUpsell()) View.VISIBLE else View.GONE

        updateContentBottomSpacer()
    }

    /**
     * The registration check avoids EventBus rejecting a second register call. Because the
     * subscriber is sticky, the latest GenericAccountEvent is delivered right after registering,
     * so each start refreshes quota, banner and picker.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering before the superclass call stops account events from reaching the fragment
     * while it is stopped.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Wires the purchase launcher to this fragment, then in a coroutine on the fragment's
     * lifecycleScope asks the purchase library whether the drawer banner entry point is available.
     * When it is, an AdBannerFragment is placed into the banner container with the tag
     * "AdBannerFragment"; commitAllowingStateLoss lets that go through even after state has been
     * saved. Visibility is updated in either case.
     */
    private fun setUpIapAdBanner(view: View) {
        iapAdBanner = view.findViewById(R.id.iap_ad_banner)
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)

        setUpIapAdBannerJob?.cancel()
        setUpIapAdBannerJob = lifecycleScope.launch(mainDispatcher) {
            val inAppPurchaseApi = InAppPurchaseLibInitializer.iapComponent.provideApi()

            isUpsellingEntryPointAvailable =
                inAppPurchaseApi.isEntryPointAvailable(UpsellingEntryPoint.DrawerBanner().iapIdentifier)

            if (isUpsellingEntryPointAvailable) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.iap_ad_banner,
                        AdBannerFragment.newInstance(
                            R.drawable.cloud_iap_banner_icon,
                            resources.getString(R.string.cloud_iap_banner_title),
                            resources.getString(R.string.cloud_iap_banner_detail),
                            resources.getString(R.string.cloud_iap_banner_footer)
                        ),
                        "AdBannerFragment"
                    ).commitAllowingStateLoss()
            }

            setIapAdBannerVisibility()
        }
    }

    /**
     * Does nothing with no selected account. With the cloud tab selected, user infos are
     * downloaded first and the database read is handed to the executor as the follow-up; otherwise
     * only the database is read.
     */
    private fun loadQuotaDetailsFromServer() {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount

        onlineStorageAccount?.let { onlineAccount ->
            if (HostHelper.isCloudTabSelected(activity)) {
                val downloadUserInfoCommand = DownloadUserInfoCommand(onlineAccount)
                rxCommandExecutor.execute(downloadUserInfoCommand,
                    Runnable { loadQuotaFromDBForSelectedAccount() })
            } else {
                // Cloud tab not selected: only the DB is read
                loadQuotaFromDBForSelectedAccount()
            }
        }
    }

    /**
     * The tint is set on every call, but the animation is skipped when the bar already shows the
     * value. Otherwise the bar animates from 0 to the value over value times 5 ms, so 60 percent
     * takes 300 ms; max is fixed at 100 so progress reads as a percentage.
     */
    private fun setStorageBarValue(value: Int) {
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), value)
        )
        if (value == progressBar.progress) {
            return
        }

        progressBar.max = 100
        val animation = ValueAnimator.ofInt(0, value)
        animation.duration = value.toLong() * NavigationDrawerFragment.DRAWER_ANIMATION_PART_FACTOR
        animation.interpolator = LinearInterpolator()
        animation.addUpdateListener { animation -> progressBar.progress = animation.animatedValue as Int }
        animation.start()
    }

    /**
     * Sticky event delivered on the main thread; the event itself is not read, any account event
     * triggers a full refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GenericAccountEvent?) {
        loadQuotaDetailsFromServer()
        setIapAdBannerVisibility()
        updateAccountPicker()
    }

    /**
     * Rechecks lock, quota and banner each time the fragment resumes. With no current host
     * account, or one without the CLOUD capability, the not-supported view is shown; this method
     * only ever turns that view on.
     */
    override fun onResume() {
        super.onResume()

        changeLockAppButtonVisibility()
        loadQuotaFromDBForSelectedAccount()
        setIapAdBannerVisibility()
        val hasCapabilityCloud = ComponentProvider.getApplicationComponent().hostApi.getCurrentSelectedAccount()?.let { it.capabilities.contains(Capability.CLOUD) } ?: false
        if (!hasCapabilityCloud) {
            showCloudNotSupportedView(true)
        }
    }

    /**
     * The host activity must implement HostActivityApi; any other host throws
     * IllegalArgumentException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            throw IllegalArgumentException("Activity needs to implement HostActivityApi")
        }
    }

    /**
     * Cancels a banner job still running when the fragment leaves its activity.
     */
    override fun onDetach() {
        setUpIapAdBannerJob?.cancel()
        super.onDetach()
    }

    /**
     * Closes the drawer, opens account info without extras and logs the tap; hostActivityApi is
     * set in onAttach, so it is present while attached.
     */
    private fun onStorageLeftContainerClick() {
        val intent = Intent(context, AccountInfoActivity::class.java)
        hostActivityApi!!.closeDrawer()
        requireActivity().startActivity(intent)

        analytics.logEvent(TrackerSection.DRAWER_SPACE_LEFT_CLICK)
    }

    /**
     * Locks the app and then shows the lock screen; when the fragment has no activity nothing
     * happens.
     */
    private fun onLockAppClicked() {
        val activity = activity

        if (activity != null) {
            val lockScreen = hostApi.lockScreen
            lockScreen.lockApp()
            lockScreen.callLockScreen(activity)
        }
    }

    /**
     * Closes the drawer and dispatches on the clicked view's id, but only while the activity
     * implements HostActivityApi; any other id only closes the drawer. Auto-upload also logs an
     * event, settings logs through openSettings, and about and help open their activities without
     * logging.
     */
    private fun onDrawerItemClicked(view: View) {
        hostActivityApi?.closeDrawer()
        val activity = activity
        if (activity is HostActivityApi) {
            when (view.id) {
                R.id.drawer_item_autoupload -> {
                    hostActivityApi!!.closeDrawer()
                    val openActivityIntent = AutoUploadPreferenceActivity.getIntent(requireActivity(), null)
                    startActivity(openActivityIntent)
                    analytics.logEvent(TrackerSection.DRAWER_AUTOUPLOAD_CLICK)
                }

                R.id.drawer_item_settings -> {
                    hostActivityApi!!.closeDrawer()
                    openSettings()
                }

                R.id.drawer_item_about -> {
                    val aboutIntent = Intent(activity, AboutActivity::class.java)
                    requireActivity().startActivity(aboutIntent)
                }

                R.id.drawer_item_help_and_feedback -> {
                    val helpAndFeedbackIntent = Intent(activity, HelpAndFeedbackActivity::class.java)
                    requireActivity().startActivity(helpAndFeedbackIntent)
                }
            }
        }
    }

    /**
     * Shows exactly one of the menu container and the not-supported view.
     */
    fun showCloudNotSupportedView(showNotSupportedView: Boolean) {
        if (showNotSupportedView) {
            drawerItemContainer.visibility = View.GONE
            notSupportedView.visibility = View.VISIBLE
        } else {
            drawerItemContainer.visibility = View.VISIBLE
            notSupportedView.visibility = View.GONE
        }
    }

    /**
     * Returns early with no selected account or when the fragment is not added. Otherwise it reads
     * the content-size quota on an io thread and delivers it on the main thread, checking isAdded
     * again because the fragment may have left its activity during the read; errors are only
     * logged at debug level.
     */
    private fun loadQuotaFromDBForSelectedAccount() {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount ?: return
        if (!isAdded) {
            return  // Make sure the fragment is really attached to the activity
        }

        val userAccountInfoManager = onlineStorageAccount.userAccountInfoManager

        quotaDefinitionDisposable?.dispose()
        quotaDefinitionDisposable = Single.create<QuotaDefinition> { emitter ->
            val quotaDefinition = userAccountInfoManager.getQuotaDefinition(
                Contract.QUOTA_TYPES.CONTENT_SIZE,
                false
            )
            emitter.onSuccess(quotaDefinition!!)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { output ->
                    if (isAdded) {
                        if (output != null) {
                            val quotaDefinition = output
                            roundedPercentage = quotaDefinition.roundedPercentage
                            updateQuotaView(quotaDefinition)
                        } else {
                            resetQuotaViewWithInitialValues()
                        }
                    }
                },
                { t -> Timber.d(t) })
    }

    /**
     * Stops a pending read so it cannot update views after the pause; onResume starts a new one.
     */
    override fun onPause() {
        super.onPause()
        if (quotaDefinitionDisposable != null && !quotaDefinitionDisposable!!.isDisposed) {
            quotaDefinitionDisposable?.dispose()
        }
    }

    /**
     * Shows an empty bar with the colour for 0 percent and a "calculating" text; the total-space
     * title is left as it was.
     */
    private fun resetQuotaViewWithInitialValues() {
        progressBar.max = 100
        progressBar.progress = 0
        progressBar.progressTintList = ColorStateList.valueOf(
            StorageIndicatorColorProvider.provideStorageUsageColor(requireActivity(), 0)
        )
        textSpaceRemaining.setText(R.string.cloud_drawer_text_storage_calculating)
        textSpaceRemaining.visibility = View.VISIBLE
    }

    /**
     * Defaults to the drawer banner entry point, logs the upselling start with a label built from
     * its campaign, then starts the purchase flow.
     */
    private fun launchIapPages(
        upsellingEntryPoint: UpsellingEntryPoint = UpsellingEntryPoint.DrawerBanner()
    ) {
        analytics.logEvent(TrackerSection.DRAWER_START_UPSELLING, upsellingLabelBuilder.build(upsellingEntryPoint.campaign))
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, requireActivity())
    }

    /**
     * Called through OnBannerClickListener when the banner is tapped; logs the tap before
     * launching the purchase pages.
     */
    override fun onBannerClicked() {
        analyticsHelper.logUpgradeBannerCloudTapEvent()
        launchIapPages()
    }

    /**
     * Command run by the Rx executor that downloads the account's user infos and system folders
     * before the quota is read from the database.
     */
    private class DownloadUserInfoCommand(private val account: OnlineStorageAccount) :
        CompletableCommand {
        override fun doCommand() {
            account.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
        }
    }

    /**
     * Spacer heights in dp for the banner and the lock button, and the animation time in ms per
     * percent of the storage bar.
     */
    companion object {
        private const val DRAWER_CALCULATE_SCROLL_AD_BANNER_SPACING_IN_DPS = 104
        private const val DRAWER_CALCULATE_SCROLL_LOCK_APP_SPACING_IN_DPS = 52
        private const val DRAWER_ANIMATION_PART_FACTOR = 5L

        /**
         * Exposed as a plain static field for Java callers; it holds the class's canonical name.
         */
        @JvmField
        val TAG = NavigationDrawerFragment::class.java.canonicalName

        /**
         * The bundle may be null and is set as the fragment's arguments unchanged.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): NavigationDrawerFragment {
            val navigationDrawerFragment = NavigationDrawerFragment()
            navigationDrawerFragment.arguments = bundle
            return navigationDrawerFragment
        }
    }
}
