/*
 * Shows the details of one stored media resource: a large preview image, an editable description
 * and a column of aspect rows for date, device, file info, folder, sharing and location. The
 * resource comes from the fragment arguments. onViewCreated binds the views, builds the aspect
 * holders into ctrAspects and installs inset listeners. It then creates MediaDetailViewModel,
 * subscribes to its LiveData and finally hands it the resource. From then on the view model drives
 * the screen, and user actions go back to it; each resulting resource it reports is kept as the
 * activity result and in the arguments bundle, so it survives recreation.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DateAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DeviceInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FileInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FolderAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.LocationAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.ShareInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject
import timber.log.Timber

/**
 * Fragment whose fields are injected in onAttach and whose views exist only between onViewCreated
 * and view destruction.
 */
class MediaDetailFragment : Fragment() {
    /**
     * Starts as the "resource" argument and is replaced by every resource that
     * populateResourceData receives.
     */
    private lateinit var resource: Resource
    private lateinit var resourceDescription: EditText
    private lateinit var ivPreview: ImageView
    private lateinit var ctrAspects: LinearLayout
    private lateinit var mediaDetailViewModel: MediaDetailViewModel
    private lateinit var dateAspect: DateAspectViewHolder
    private lateinit var deviceAspect: DeviceInfoAspectViewHolder
    private lateinit var fileInfoAspect: FileInfoAspectViewHolder
    private lateinit var folderAspectViewHolder: FolderAspectViewHolder
    private lateinit var shareDetailAspect: ShareInfoAspectViewHolder
    private lateinit var locationAspect: LocationAspectViewHolder
    private lateinit var fragmentContainer: View
    /**
     * Parent id of the most recent resulting resource, written in setResultingResource.
     */
    private var parentResourceId: String? = null
    private lateinit var scrollViewContainer: LinearLayout
    private lateinit var btnHome: ImageView
    private lateinit var spacerView: View

    @Inject
    internal lateinit var networkUtils: NetworkUtils
    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar
    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper
    @Inject
    internal lateinit var shareExpirityDecider: ShareExpirityDecider
    @Inject
    internal lateinit var mediaDetailViewModelFactory: MediaDetailViewModelFactory
    /**
     * Injected Context, separate from requireContext(); the package-manager lookup and the rename
     * dialog use this one.
     */
    @Inject
    internal lateinit var context: Context
    @Inject
    internal lateinit var analytics: Analytics
    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "resource" argument is required; newInstance always puts it, and if it is absent the
        // !! throws.
        resource = requireArguments().getParcelable<Resource>("resource")!!
        // After recreation, the saved resulting resource is applied again, so the new activity
        // instance gets the same RESULT_OK intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("resultingResource")) {
            setResultingResource(savedInstanceState.getParcelable<Resource>("resultingResource")!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.cloud_media_detail_fragment, container, false)
    }

    /**
     * The share-settings result is forwarded whatever its resultCode, while a move is reported
     * only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHARE_SETTINGS_REQUEST_CODE) {
            mediaDetailViewModel.onShareSettingsCompleted()
        }
        if (Activity.RESULT_OK == resultCode && TargetOperationActivity.CODE_SELECT_MOVE_TARGET == requestCode) {
            // An OK move result must carry EXTRA_MOVE_TARGET; the !! throws if it is missing.
            val resourceId = data!!.getStringExtra("EXTRA_MOVE_TARGET")
            mediaDetailViewModel.onMoveCompleted(resourceId!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // setResultingResource writes "resultingResource" into the arguments; it is copied into
        // the saved state for onCreate to restore, and posted to resourceLiveData so its observer
        // shows that resource.
        if (arguments != null && arguments!!.containsKey("resultingResource")) {
            val resource = arguments?.getParcelable<Resource>("resultingResource")
            outState.putParcelable("resultingResource", resource)
            mediaDetailViewModel.resourceLiveData.postValue(resource)
        }
    }

    /**
     * Requires bindView to have run, because every holder is built against ctrAspects; the spacer
     * is added only after all holders have been constructed.
     */
    private fun initViewHolders() {
        dateAspect = DateAspectViewHolder(layoutInflater, ctrAspects)
        // A tap asks the view model to rename; it answers through showRenameDialogLiveData, which
        // opens ResourceNameDialogFragment.
        fileInfoAspect = FileInfoAspectViewHolder(layoutInflater, ctrAspects, View.OnClickListener { mediaDetailViewModel.openRenameDialog() })
        deviceAspect = DeviceInfoAspectViewHolder(layoutInflater, ctrAspects)
        // A tap goes to onMoveClicked; the view model answers through showMoveDialogLiveData,
        // which ends in moveResource.
        folderAspectViewHolder = FolderAspectViewHolder(layoutInflater, ctrAspects, View.OnClickListener { mediaDetailViewModel.onMoveClicked() })
        shareDetailAspect = ShareInfoAspectViewHolder(
            layoutInflater,
            ctrAspects,
            View.OnClickListener { launchShareSettingsScreen() },
            shareExpirityDecider,
            shareLabelsProvider
        )
        locationAspect = LocationAspectViewHolder(layoutInflater, ctrAspects)
        spacerView = View(requireContext())
        // The spacer needs an id of its own; it is created in code rather than inflated from the
        // layout.
        spacerView.id = View.generateViewId()
        val size = DeviceUtils.dpToPx(requireContext(), 16F)
        // A 16 dp square spacer; in handleInsets its bottom margin follows the navigation-bar
        // inset.
        ctrAspects.addView(spacerView, size, size)
        ctrAspects.requestLayout()
    }

    /**
     * Looks up every view that handleInsets and the aspect holders use, so it must run first in
     * onViewCreated.
     */
    private fun bindView(view: View) {
        ctrAspects = view.findViewById(R.id.ctrAspects)
        resourceDescription = view.findViewById(R.id.resource_description)
        ivPreview = view.findViewById(R.id.ivPreview)
        fragmentContainer = view.findViewById(R.id.root_of_imagedetail_fragment)
        scrollViewContainer = view.findViewById(R.id.sv_media_details_container)
        btnHome = view.findViewById(R.id.btnHome)
        btnHome.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Registers inset listeners: the preview grows by the top inset, the home button and the
     * scroll container follow the system bars, the root follows the keyboard and the spacer
     * follows the navigation bar.
     */
    private fun handleInsets() {
        val typeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        val translationHeight = DeviceUtils.dpToPx(requireContext(), 16F)
        ViewCompat.setOnApplyWindowInsetsListener(ivPreview) { view, windowInsets ->
            val insets = windowInsets.getInsets(typeMask)
            // The preview height is 85 dp plus the top inset; for example, if 85 dp converts to
            // 170 px and the top inset is 48 px, the preview is fixed at 218 px.
            val height = DeviceUtils.dpToPx(requireContext(), 16F + 69F) + insets.top
            if (view is ImageView) {
                // Setting the minimum and maximum to the same value pins the preview at exactly
                // that height.
                view.minimumHeight = height
                view.maxHeight = height
            }
            // The insets are returned unchanged rather than consumed.
            windowInsets
        }
        btnHome.setMarginInsetUpdateListener(
            typeMask,
            InsetsSides.Left + InsetsSides.Top,
            AmxRect.create(translationHeight, translationHeight)
        )
        scrollViewContainer.setMarginInsetUpdateListener(typeMask, InsetsSides.Horizontal)
        // The root's bottom margin tracks the IME inset, so the description field stays above the
        // software keyboard.
        fragmentContainer.setMarginInsetUpdateListener(WindowInsetsCompat.Type.ime(), InsetsSides.Bottom)
        spacerView.setMarginInsetUpdateListener(WindowInsetsCompat.Type.navigationBars(), InsetsSides.Bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initViewHolders()
        handleInsets()
        // Each edit is passed on in afterTextChanged; the other two callbacks are required by
        // TextWatcher and do nothing.
        resourceDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty description.
                mediaDetailViewModel.onEditedDescription(s?.toString() ?: "")
            }
        })
        // Runs after initViewHolders because the method references such as dateAspect::update read
        // the lateinit holders at that moment and would throw if they were unset.
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it and its LiveData outlive configuration
        // changes while observers are tied to the view lifecycle.
        mediaDetailViewModel = ViewModelProvider(this, mediaDetailViewModelFactory).get(MediaDetailViewModel::class.java)
        mediaDetailViewModel.locationDataLiveData.observe(viewLifecycleOwner, Observer { locationData -> updateLocationView(locationData) })
        mediaDetailViewModel.dateLiveDate.observe(viewLifecycleOwner, Observer(dateAspect::update))
        mediaDetailViewModel.deviceDetailLiveData.observe(viewLifecycleOwner, Observer { deviceInfo -> updateDeviceInfo(deviceInfo) })
        mediaDetailViewModel.fileInfoLiveData.observe(viewLifecycleOwner, Observer(fileInfoAspect::update))
        mediaDetailViewModel.parentInfoLiveData.observe(viewLifecycleOwner, Observer(folderAspectViewHolder::update))
        mediaDetailViewModel.resourceLiveData.observe(viewLifecycleOwner, Observer { resource -> populateResourceData(resource) })
        // Each resulting resource the view model emits becomes the activity result and is stored
        // in the arguments.
        mediaDetailViewModel.setResultingResourceLiveData.observe(viewLifecycleOwner, Observer { resource -> setResultingResource(resource) })
        mediaDetailViewModel.showMoveDialogLiveData.observe(viewLifecycleOwner, Observer { resource -> moveResource(resource) })
        mediaDetailViewModel.showRenameDialogLiveData.observe(viewLifecycleOwner, Observer { resource ->
            ResourceNameDialogFragment.newRenameInstance(context, resource, "media_detail")
                .show(childFragmentManager, "ResourceNameDialogFragment")
        })
        mediaDetailViewModel.renameErrorLiveData.observe(viewLifecycleOwner, Observer { resourceNameError -> showRenameError(resourceNameError) })
        // Errors go to exceptionHelper with the host activity, the root view and the child
        // fragment manager.
        mediaDetailViewModel.error.observe(viewLifecycleOwner, Observer { exception ->
            exceptionHelper.handleException(activity!!, requireView(), exception, childFragmentManager, false)
        })
        // initialize is called only after every observer is registered, so no emission made during
        // initialization is missed by a listener added later.
        mediaDetailViewModel.initialize(resource)
    }

    /**
     * With a network connection, the current resourceLiveData value is opened in the share detail
     * screen; its result comes back in onActivityResult under SHARE_SETTINGS_REQUEST_CODE.
     */
    private fun launchShareSettingsScreen() {
        if (networkUtils.hasActiveNetworkConnection()) {
            ShareDetailActivity.startShareDetailActivityForResult(this, mediaDetailViewModel.resourceLiveData.value, SHARE_SETTINGS_REQUEST_CODE)
        } else {
            cloudSnackbar.show(requireView(), R.string.cloud_no_internet_connection)
        }
    }

    private fun moveResource(it: ResourceBasic) {
        // The single resource is wrapped in a list together with its current parent id; the chosen
        // target comes back in onActivityResult under CODE_SELECT_MOVE_TARGET.
        TargetOperationActivity.startActivityForMove(this, arrayListOf(it.toResource()), it.parentResourceId)
    }

    private fun updateDeviceInfo(deviceInfo: DeviceInfo) {
        deviceAspect.update(deviceInfo)
    }

    override fun onResume() {
        super.onResume()
        // The media detail event is logged on every resume, including returns from the share and
        // move screens.
        analytics.logEvent(TrackerSection.PI_MEDIA_DETAIL)
    }

    /**
     * Sets RESULT_OK with the resource on the host activity, keeps it in the arguments for
     * onSaveInstanceState and records its parent id.
     */
    private fun setResultingResource(resource: Resource) {
        val intent = Intent().apply { putExtra("resultingResource", resource) }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireArguments().putParcelable("resultingResource", resource)
        parentResourceId = resource.parentResourceId
    }

    /**
     * Refreshes the description, preview and share row from the given resource, which also becomes
     * the current resource.
     */
    private fun populateResourceData(resource: Resource) {
        this.resource = resource

        // setText triggers the TextWatcher, so the view model also receives the description as it
        // is loaded.
        resourceDescription.setText(resource.description)
        // Places the cursor at the end of the text; a null description puts it at position 0.
        resourceDescription.setSelection(resource.description?.length ?: 0)
        loadNetworkThumbnail(resource)

        shareDetailAspect.update(resource)
    }

    /**
     * The location row becomes clickable only when at least one installed activity can handle the
     * geo intent.
     */
    private fun updateLocationView(locationData: LocationData) {
        locationAspect.update(locationData)
        val locationIntent = getLocationIntent(locationData)
        val packageManager = context.packageManager
        val intentActivities: List<ResolveInfo> = packageManager.queryIntentActivities(locationIntent, 0)
        if (intentActivities.isNotEmpty()) {
            locationAspect.setOnClickListener(View.OnClickListener { startActivity(locationIntent) }, true)
        }
    }

    private fun getLocationIntent(locationData: LocationData): Intent {
        return Intent(Intent.ACTION_VIEW, GeoIntentUriProvider.getGeoUri(locationData))
    }

    private fun showRenameError(resourceNameError: ResourceNameError?) {
        // The keyboard is hidden before the snackbar is shown; a null or unlisted error is only
        // logged.
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(requireView(), R.string.cloud_error_empty_name_not_allowed)
            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(requireView(), R.string.cloud_name_not_valid)
            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(requireView(), R.string.cloud_name_too_long)
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    private fun loadNetworkThumbnail(resource: Resource) {
        // A thumbnail of size 1920 is requested; if no URL can be built, null is passed to Glide's
        // load.
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, 1920)
        val glideRequest = Glide.with(this)
            .load(thumbnailUrl?.let { CachingGlideUrl(HeaderProvider(requireContext()), it, 1920) })
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .override(Target.SIZE_ORIGINAL)
            .dontTransform()
        glideRequest.into(ivPreview)
    }

    companion object {

        const val TAG = "MediaDetailFragment"
        /**
         * Request code that onActivityResult uses to recognise the return from the share detail
         * screen.
         */
        private const val SHARE_SETTINGS_REQUEST_CODE = 963

        @JvmStatic
        fun newInstance(resource: Resource): Fragment {
            val args = Bundle()
            args.putParcelable("resource", resource)
            val fragment = MediaDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
