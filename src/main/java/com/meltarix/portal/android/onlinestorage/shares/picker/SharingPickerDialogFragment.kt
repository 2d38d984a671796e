/*
 * Runs the share bottom sheet for one resource, with a file tab that sends the file itself and a
 * link tab that sends a share link. Each tab is backed by its own SharingPickerAdapter, swapped
 * into one RecyclerView. Arguments from newInstance are read in onCreate and views are wired in
 * onViewCreated. All state comes from SharingPickerViewModel through LiveData observers that
 * switch tabs, fill the link header, show progress or errors and launch the chosen app. A click on
 * an app goes to the view model, which answers with a launch or download event. Launching a target
 * finishes the host activity, as does dismissing the sheet outside a configuration change.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.ErrorType
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.ShareDetailModel
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.IconHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import java.util.Locale

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

class SharingPickerDialogFragment : BottomSheetDialogFragment(), OnEnterAnimationCompleteListener {
    /**
     * Each view is looked up on first access through requireView() and then kept, so these must
     * not be read before onCreateView has returned a view.
     */
    private val thumbnail: ImageView by lazyBindView(R.id.ic_thumb)
    private val btnSettings: ImageView by lazyBindView(R.id.btn_settings)
    private val btnLink: View by lazyBindView(R.id.btn_link)
    private val btnCreateLink: View by lazyBindView(R.id.btn_create_link)
    private val copy: ImageView by lazyBindView(R.id.ic_copy)
    private val expiredIndicator: ImageView by lazyBindView(R.id.ic_expired_indicator)
    private val name: TextView by lazyBindView(R.id.tv_name)
    private val link: TextView by lazyBindView(R.id.tv_link)
    private val linkTitle: TextView by lazyBindView(R.id.tv_link_title)
    private val tvTitle: TextView by lazyBindView(R.id.tv_title)
    private val tabLayout: TabLayout by lazyBindView(R.id.cloud_sharing_picker_tab_layout)
    private val rvAppsList: RecyclerView by lazyBindView(R.id.rv_apps_list)
    @field:Inject
    internal lateinit var viewModelFactory: SharingPickerViewModelFactory
    /**
     * Created through the injected factory, so it must not be touched before inject runs in
     * onCreate.
     */
    private val viewModel: SharingPickerViewModel by viewModels { viewModelFactory }
    private lateinit var accountId: AccountId
    private lateinit var resource: Resource
    @field:Inject
    internal lateinit var fileHandler: FileHandler
    @field:Inject
    internal lateinit var analytics: Analytics
    @field:Inject
    internal lateinit var labelsProvider: ShareLabelsProvider
    /**
     * Two adapters share rvAppsList: this one holds targets for sending the link and the next one
     * holds targets for sending the file. onLinkTabSelected and onFileTabSelected swap between
     * them.
     */
    @field:Inject
    internal lateinit var appsListAdapter: SharingPickerAdapter
    @field:Inject
    internal lateinit var appsListForBinaryAdapter: SharingPickerAdapter
    private lateinit var fileOpenScreen: FileOpenScreen
    private lateinit var delayedProgressDialogStarter: DelayedProgressDialogStarter
    private lateinit var connectionChecker: InternetConnectionChecker

    /**
     * Observers are registered against viewLifecycleOwner before initialize(resource) asks the
     * view model to load. openResourceLiveData may carry null, and only content not yet handled is
     * acted on.
     */
    private fun initViewModel() {
        viewModel.shareDetailsLiveData.observe(viewLifecycleOwner) { handleShareDetails(it) }
        viewModel.compatibleAppsForLinkLiveData.observe(viewLifecycleOwner) { appsListAdapter.setItems(it) }
        viewModel.compatibleAppsForBinaryLiveData.observe(viewLifecycleOwner) { appsListForBinaryAdapter.setItems(it) }
        viewModel.openShareDetailsLiveData.observe(viewLifecycleOwner) { handleOpenShareDetails(it) }
        viewModel.canShowBlockingDialogLiveData.observe(viewLifecycleOwner) { handleCanShowBlocking(it) }
        viewModel.sharingStateLiveData.observe(viewLifecycleOwner) { handleSharingState(it) }
        viewModel.shareCreationErrorLiveData.observe(viewLifecycleOwner) { handleShareCreationError(it) }
        viewModel.launchActivityForSharingLinkLiveData.observe(viewLifecycleOwner) { handleLaunchActivityForSharingLink(it) }
        viewModel.animateSettingButtonLiveData.observe(viewLifecycleOwner) { animateSettingsIcon() }
        viewModel.downloadForSharingBinaryLiveData.observe(viewLifecycleOwner) { handleDownloadForSharingBinary(it) }
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { openResourceState -> handleOpenResourceAction(openResourceState) }
        }
        viewModel.initialize(resource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any use of viewModel or the injected helpers. The three
        // arguments are the ones newInstance puts in, and a missing parcelable throws.
        ComponentProvider.getApplicationComponent().inject(this)
        accountId = requireArguments().getParcelable(ACCOUNT_ID_KEY)!!
        resource = requireArguments().getParcelable(RESOURCE_KEY)!!
        fileOpenScreen = requireArguments().getSerializable(SCREEN_ORIGIN_KEY) as FileOpenScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cloud_fragment_sharing_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews creates delayedProgressDialogStarter and connectionChecker, which several
        // observers use, so it has to run before initViewModel registers them.
        initViews()
        initViewModel()
        setupAppsList()

        loadThumbnail()
    }

    override fun onStart() {
        super.onStart()

        // In landscape the sheet is fully expanded; the sheet is found as the parent of the
        // fragment's root view.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(requireView().parent as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onEnterAnimationCompleted() {
        animateSettingsIcon()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from ShareDetailActivity, and is skipped once
        // the activity is finishing after a target was launched.
        if (!requireActivity().isFinishing) {
            viewModel.maybeCreateAShare()
        }
    }

    private fun handleOpenShareDetails(resourceToOpen: Resource) {
        // Opens the details only when the connection check returns true.
        if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
            ShareDetailActivity.startShareDetailActivityForResult(this, resourceToOpen, ACTIVITY_RESULT_CODE_SHARE_DETAIL)
        }
    }

    private fun handleLaunchActivityForSharingLink(it: Pair<ShareDetailModel, PickerItem.AppItem>) {
        val (shareDetailModel, appItem) = it
        analytics.logEvent(TrackerSection.ITEM_SHARE_LINK)
        // Targets whose class name contains "clipboard", in any case, get the bare URL. All others
        // get the full message from getShareIntentMessage. shareUrl must be non-null here or the
        // !! throws.
        val shareUrl: String = when {
            appItem.className.lowercase(Locale.US).contains(
                "clipboard"
            ) -> shareDetailModel.shareUrl!!
            else -> getShareIntentMessage(shareDetailModel)
        }
        PickerItemActivityLauncher.launchActivityForSharingLink(requireContext(), appItem, shareUrl)
        requireActivity().finish()
    }

    private fun handleShareCreationError(errorType: ErrorType) {
        // Only LINK_CREATION_FAILED has its own message; every other error type shows the
        // no-connection toast.
        when (errorType) {
            ErrorType.LINK_CREATION_FAILED -> StyledToast.make(
                requireActivity(),
                getString(R.string.cloud_quick_share_failed),
                Toast.LENGTH_LONG
            ).show()
            else -> StyledToast.make(
                requireActivity(),
                getString(R.string.cloud_no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun handleSharingState(sharingState: SharingState) {
        // Each emitted state logs an analytics event and redraws the matching tab. Both link
        // states use the link tab.
        when (sharingState) {
            SharingState.SEND_FILE -> {
                analytics.logEvent(TrackerSection.PI_SHARE_FILE)
                onFileTabSelected()
            }
            SharingState.SEND_LINK, SharingState.SEND_FOLDER_LINK -> {
                analytics.logEvent(TrackerSection.PI_SHARE_LINK)
                onLinkTabSelected()
            }
        }
    }

    private fun handleCanShowBlocking(showBlockingDialog: Boolean) {
        if (showBlockingDialog) {
            delayedProgressDialogStarter.showDelayed(resources)
        } else {
            delayedProgressDialogStarter.cancel()
        }
    }

    private fun handleOpenResourceAction(shareIntent: OpenResourceState) {
        // Only a LaunchShareIntent starts an app; other open states are ignored here.
        if (shareIntent is OpenResourceState.LaunchShareIntent) {
            openLaunchActivityForFileExport(shareIntent)
        }
    }

    private fun handleDownloadForSharingBinary(it: Pair<Resource, PickerItem.AppItem>) {
        val (resource, appItem) = it
        analytics.logEvent(TrackerSection.ITEM_SHARE_FILE)
        // There are three outcomes. A file already on the device is handed straight to the chosen
        // component and the activity finishes. Otherwise, if the connection check passes, a
        // share-mode download starts with the component passed along. If the check fails, nothing
        // further happens here.
        when {
            fileHandler.isAlreadyDownloaded(resource) -> {
                // This branch builds the intent from viewModel.getResource(), not from the
                // resource in the pair.
                openLaunchActivityForFileExport(
                    OpenResourceState.LaunchShareIntent(
                        viewModel.getResource(),
                        ComponentName(
                            appItem.packageName,
                            appItem.className
                        ),
                        accountId
                    )
                )
                requireActivity().finish()
            }
            connectionChecker.performConnectionStateCheckAndShowSnackbar() -> {
                fileHandler.downloadResourceWithFragment(
                    requireActivity(),
                    resource,
                    fileMode = FileMode.MODE_SHARE,
                    fileOpenScreen = fileOpenScreen,
                    componentName = ComponentName(appItem.packageName, appItem.className)
                )
            }
        }
    }

    private fun handleShareDetails(shareDetailModel: ShareDetailModel) {
        // Details can arrive while either tab is shown, so the current tab is redrawn to pick up
        // the new shared and expired flags before the header is filled.
        if (viewModel.sharingStateLiveData.value == SharingState.SEND_FILE) {
            onFileTabSelected()
        } else {
            onLinkTabSelected()
        }
        name.text = shareDetailModel.name
        link.text = shareDetailModel.shareUrl
        // A null isExpired counts as not expired.
        setExpiredState(shareDetailModel.isExpired == true)
        delayedProgressDialogStarter.cancel()
    }

    private fun openLaunchActivityForFileExport(openResourceState: OpenResourceState.LaunchShareIntent) {
        PickerItemActivityLauncher.launchActivityForFileExport(
            requireContext(),
            openResourceState.componentName,
            openResourceState.selectedResource,
            openResourceState.accountId
        )
        requireActivity().finish()
    }

    private fun setExpiredState(expired: Boolean) {
        // Expired links are drawn at half opacity; the views stay clickable.
        val visibilityMultiplier = (if (expired) 0.5f else 1f)
        link.alpha = visibilityMultiplier
        linkTitle.alpha = visibilityMultiplier
        copy.alpha = visibilityMultiplier
    }

    private fun showCorrectShareButton(isShared: Boolean) {
        if (isShared) {
            btnLink.visibility = View.VISIBLE
            btnCreateLink.visibility = View.GONE
        } else {
            btnLink.visibility = View.GONE
            btnCreateLink.visibility = View.VISIBLE
        }
    }

    private fun hintAppListBeingSelectable(enabled: Boolean) {
        // Only the opacity changes, to 0.4 when not selectable; clicks still reach the view model.
        rvAppsList.alpha = if (enabled) 1.0f else 0.4f
    }

    private fun loadThumbnail() {
        val size = resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        // buildThumbnailUrl may return null. Glide then gets a null model, and the type icon from
        // getResourceIconDrawable stays as the placeholder.
        val thumbUrl =
            ThumbnailUtils.buildThumbnailUrl(resource, size)?.let {
                CachingGlideUrl(HeaderProvider(requireContext()), it, size)
            }
        Glide.with(this)
            .load(thumbUrl)
            .placeholder(getResourceIconDrawable())
            .transform(
                CenterCrop(),
                RoundedCorners(DeviceUtils.dpToPx(requireContext(), 4f))
            )
            .into(thumbnail)
    }

    private fun getResourceIconDrawable(): Drawable? {
        val fileIcon = when {
            // Folders use the folder icon; files get an icon chosen from their name and MIME type.
            resource.isContainer -> R.drawable.cloud_ic_thumb_folder_selectable
            else -> IconHelper.getFileIconRes(resource.name, resource.mimeType)
        }
        return AppCompatResources.getDrawable(requireContext(), fileIcon)
    }

    private fun initViews() {
        delayedProgressDialogStarter = DelayedProgressDialogStarter(childFragmentManager)
        connectionChecker = InternetConnectionChecker(requireView())
        btnSettings.setOnClickListener { viewModel.onSettingsClicked() }
        btnCreateLink.setOnClickListener { viewModel.onMakeShareableClicked() }
        initializeTabLayout()
        link.setOnClickListener { copyToClipboard() }
        copy.setOnClickListener { copyToClipboard() }
        // The settings button starts with the normal animated icon; onLinkTabSelected may replace
        // it with the error variant.
        setSettingsAnimatedVectorDrawableRes(R.drawable.cloud_ic_settings_animated)
    }

    private fun initializeTabLayout() {
        // Folders hide the tab bar, so the user cannot switch to the file tab.
        if (resource.isContainer) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 is the file tab and any other tab is the link tab. The select() calls
                    // in onFileTabSelected and onLinkTabSelected land here only when the tab
                    // actually changes. Reselecting a selected tab goes to onTabReselected, which
                    // does nothing, so the round trip through the view model stops there.
                    if (tab.position == 0) {
                        viewModel.onSendFileModeSelected()
                    } else {
                        viewModel.onSendLinkModeSelected()
                        animateSettingsIcon()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun copyToClipboard() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever URL the latest share details hold; with no details yet the clip text is
        // null.
        val clip = ClipData.newPlainText(null, viewModel.shareDetailsLiveData.value?.shareUrl)
        clipboard.setPrimaryClip(clip)
        StyledToast.make(
            requireActivity(),
            R.string.cloud_sharing_url_copied,
            Toast.LENGTH_SHORT
        ).show()
        analytics.logEvent(TrackerSection.SHARE_LINK_CLICKED)
    }

    private fun setupAppsList() {
        appsListAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingClicked(pickerItem)
            }
        })
        appsListForBinaryAdapter.setOnPickerItemClickListener(object : OnPickerItemClickListener {
            override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
                viewModel.onAppSupportingLinksSharingBinaryClicked(pickerItem)
            }
        })
        // Uses four columns. A row whose view type is 1, the divider, spans all four, while each
        // app takes one cell. The lookup reads rvAppsList.adapter, so it follows whichever adapter
        // is currently swapped in.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = rvAppsList.adapter!!.getItemViewType(position)
                return if (itemViewType == 1) gridLayoutManager.spanCount else 1
            }
        }
        rvAppsList.setHasFixedSize(true)
        rvAppsList.layoutManager = gridLayoutManager
        // The link adapter is shown first until a sharing state selects a tab.
        rvAppsList.adapter = appsListAdapter
    }

    private fun setSettingsAnimatedVectorDrawableRes(@DrawableRes animatedVectorDrawableRes: Int) {
        // create returns null if the resource cannot be loaded, and the !! then throws.
        AnimatedVectorDrawableCompat.create(
            btnSettings.context,
            animatedVectorDrawableRes
        )!!.run {
            btnSettings.setImageDrawable(this)
        }
    }

    private fun animateSettingsIcon() {
        val drawable = btnSettings.drawable
        // Only an animated vector drawable is started; any other drawable is left as is.
        if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        }
    }

    private fun onLinkTabSelected() {
        // Without share details yet, the link is treated as neither shared nor expired.
        val isShared = viewModel.shareDetailsLiveData.value?.isShared ?: false
        val isExpired = viewModel.shareDetailsLiveData.value?.isExpired ?: false

        if (resource.isContainer) {
            tvTitle.setText(R.string.cloud_share_folder_link_description)
        } else {
            tvTitle.setText(R.string.cloud_share_link_description)
        }
        // Settings appear only for a shared link; INVISIBLE keeps their space in the layout.
        btnSettings.visibility = if (isShared) View.VISIBLE else View.INVISIBLE
        expiredIndicator.visibility = if (isShared && isExpired) View.VISIBLE else View.INVISIBLE
        setSettingsAnimatedVectorDrawableRes(
            when {
                isShared && isExpired -> R.drawable.cloud_ic_settings_error_animated
                else -> R.drawable.cloud_ic_settings_animated
            }
        )
        showCorrectShareButton(isShared)
        // swapAdapter with true removes and recycles the current views, so holders from one
        // adapter are not reused by the other.
        rvAppsList.swapAdapter(appsListAdapter, true)
        // The link list looks selectable only for a shared link that has not expired.
        hintAppListBeingSelectable(!isExpired && isShared)
        tabLayout.getTabAt(1)?.select()
    }

    private fun onFileTabSelected() {
        tvTitle.setText(R.string.cloud_share_file_description)
        btnSettings.visibility = View.INVISIBLE
        expiredIndicator.visibility = View.INVISIBLE
        hideShareButton()
        rvAppsList.swapAdapter(appsListForBinaryAdapter, true)
        hintAppListBeingSelectable(true)
        tabLayout.getTabAt(0)?.select()
    }

    private fun hideShareButton() {
        btnLink.visibility = View.GONE
        btnCreateLink.visibility = View.GONE
    }

    private fun getShareIntentMessage(shareDetailModel: ShareDetailModel): String {
        val appName = resources.getString(R.string.cloud_app_name_branded)
        val format = R.string.cloud_sharing_share_url_text

        val name: String? = shareDetailModel.name
        val shareUrl: String? = shareDetailModel.shareUrl
        // All pieces go into one format string in the order name, app name, URL, writable text,
        // expiration text, and an unset flag gives an empty piece. For example, writable false and
        // expiration -1 add empty text for both.
        val writable: String = if (shareDetailModel.writable == true)
            getString(R.string.cloud_sharing_share_writable_text)
        else ""
        val expiration = shareDetailModel.expiration
        val expirationText =
            if (expiration != -1L) getString(
                R.string.cloud_sharing_share_expiration_text,
                labelsProvider.getShareExpirationDateText(shareDetailModel.expiration!!)
            ) else ""

        return resources.getString(format, name, appName, shareUrl, writable, expirationText)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity: Activity? = activity
        // Dismissing the sheet ends the host activity, except when the activity is being recreated
        // for a configuration change.
        if (activity != null && !activity.isChangingConfigurations) {
            activity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        when (requestCode) {
            // Result code 2 from the details screen finishes the activity; any other result asks
            // the view model to refresh the sharing state.
            ACTIVITY_RESULT_CODE_SHARE_DETAIL -> when (resultCode) {
                2 -> activity?.finish()
                else -> viewModel.refreshSharingState()
            }
            else -> Timber.w("bad activity result")
        }
    }

    companion object {
        private const val RESOURCE_KEY = "RESOURCE_ID"
        private const val ACCOUNT_ID_KEY = "ACCOUNT_ID_KEY"
        private const val SCREEN_ORIGIN_KEY = "SCREEN_ORIGIN_KEY"
        private const val ACTIVITY_RESULT_CODE_SHARE_DETAIL = 0x11

        /**
         * Packs the three values that onCreate reads back; the fragment cannot be set up without
         * them.
         */
        fun newInstance(
            accountId: AccountId,
            resource: Resource,
            fileOpenScreen: FileOpenScreen
        ): SharingPickerDialogFragment {
            return SharingPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RESOURCE_KEY, resource)
                    putParcelable(ACCOUNT_ID_KEY, accountId)
                    putSerializable(SCREEN_ORIGIN_KEY, fileOpenScreen)
                }
            }
        }
    }
}

/**
 * Returns a delegate that finds the view by id on first access, runs the optional applyBlock on it
 * once and keeps the view. requireView throws before the view exists, and a missing id throws on
 * the !!.
 */
fun <ViewT : View> Fragment.lazyBindView(
    @IdRes idRes: Int,
    applyBlock: ((ViewT) -> Unit)? = null
): Lazy<ViewT> = lazyUnsynchronized {
    requireView().findViewById<ViewT>(idRes)!!.also { view ->
        applyBlock?.invoke(view)
    }
}
