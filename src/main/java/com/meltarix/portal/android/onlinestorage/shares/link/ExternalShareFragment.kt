package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.IconHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.apps.android.core.analytics.Analytics
import javax.inject.Inject

/**
 * The screen of someone else's share, opened through its link (`<owner>/<shareHash>`) with one of
 * the signed-in accounts: the share's folders and files with a header (valid until, whether files
 * may be added), a PIN prompt when the share asks for one, and the states of a share that has
 * expired, is gone or can't be reached. A tap opens a folder or a file, a long tap downloads the
 * file; a writable share takes uploads. Back goes up a folder before it leaves the screen.
 */
class ExternalShareFragment : Fragment() {

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var transferHelper: TransferHelper

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    lateinit var resourceOpener: ResourceOpener

    @Inject
    lateinit var externalShareViewModelFactory: ExternalShareViewModelFactory

    @Inject
    lateinit var photoIntentLauncher: PhotoIntentLauncher

    private val viewModel: ExternalShareViewModel by viewModels { externalShareViewModelFactory }

    private val adapter = ExternalResourcesAdapter()
    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var progress: ProgressBar
    private lateinit var header: View
    private lateinit var validity: TextView
    private lateinit var permission: TextView
    private lateinit var pinPrompt: View
    private lateinit var pinInput: EditText
    private lateinit var pinError: TextView
    private lateinit var message: TextView
    private var writable = false

    private val pickFilesToUpload = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            viewModel.uploadResources(uris)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
        val arguments = requireArguments()
        val data = BundleCompat.getParcelable(arguments, ARG_DATA, Uri::class.java)!!
        val accountId = BundleCompat.getParcelable(arguments, ARG_ACCOUNT_ID, AccountId::class.java)!!
        val segments = data.pathSegments
        viewModel.initialize(
            savedInstanceState,
            segments.getOrNull(segments.size - 2).orEmpty(),
            segments.lastOrNull().orEmpty(),
            accountId,
            arguments.getBoolean(ARG_ALLOW_GOTO_ALL_SHARES, true),
        )
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.backPressed()) {
                    requireActivity().finish()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_external_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh = view.findViewById(R.id.external_share_refresh)!!
        progress = view.findViewById(R.id.external_share_progress)!!
        header = view.findViewById(R.id.external_share_header)!!
        validity = view.findViewById(R.id.external_share_validity)!!
        permission = view.findViewById(R.id.external_share_permission)!!
        pinPrompt = view.findViewById(R.id.external_share_pin_prompt)!!
        pinInput = view.findViewById(R.id.external_share_pin)!!
        pinError = view.findViewById(R.id.external_share_pin_error)!!
        message = view.findViewById(R.id.external_share_message)!!
        val list = view.findViewById<RecyclerView>(R.id.external_share_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        refresh.setOnRefreshListener { viewModel.refresh() }
        view.findViewById<Button>(R.id.external_share_pin_submit)!!.setOnClickListener {
            viewModel.getShareDetails(pin = pinInput.text.toString())
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.titleLiveData.observe(viewLifecycleOwner) { requireActivity().title = it }
        viewModel.shareContentStateLiveData.observe(viewLifecycleOwner) { showContent(it) }
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) { info ->
            header.visibility = if (info.isLoaded) View.VISIBLE else header.visibility
            if (info.isLoaded) {
                validity.text = shareLabelsProvider.getExternalShareExpirationDateText(info.validity)
                val permissionText = shareLabelsProvider.getExternalSharePermissionText(info.writable)
                permission.text = permissionText
                permission.visibility = if (permissionText.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.writableActionsVisibilityLiveData.observe(viewLifecycleOwner) {
            writable = it
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            exceptionHelper.handleException(requireActivity(), requireView(), error, childFragmentManager)
        }
        viewModel.connectShareErrorLiveData.observe(viewLifecycleOwner) { errorType ->
            if (errorType == ConnectingShareErrorType.LIMIT_REACHED) {
                cloudSnackbar.show(requireView(), R.string.cloud_external_share_connect_limit_reached)
            }
        }
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { state ->
                resourceOpener.handle(
                    state,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    requireView(),
                )
            }
        }
    }

    private fun showContent(state: ShareContentState) {
        refresh.isRefreshing = state is ShareContentState.LOADING && !state.isFirstLoad
        progress.visibility = if (state is ShareContentState.LOADING && state.isFirstLoad) View.VISIBLE else View.GONE
        pinPrompt.visibility = if (state == ShareContentState.REQUIRE_PIN || state == ShareContentState.WRONG_PIN) View.VISIBLE else View.GONE
        pinError.visibility = if (state == ShareContentState.WRONG_PIN) View.VISIBLE else View.GONE
        val messageRes = when (state) {
            ShareContentState.ERROR.CONNECTION_PROBLEM -> R.string.cloud_external_share_connection_problem
            ShareContentState.ERROR.EXPIRED_SHARE -> R.string.cloud_external_share_expired
            ShareContentState.ERROR.NOT_FOUND -> R.string.cloud_external_share_not_found
            ShareContentState.ERROR.NOT_FOUND_CONNECTED -> R.string.cloud_external_share_not_found_connected
            ShareContentState.ERROR.UNKNOWN -> R.string.cloud_external_share_unknown_error
            else -> null
        }
        message.visibility = if (messageRes == null) View.GONE else View.VISIBLE
        messageRes?.let { message.setText(it) }
        if (state is ShareContentState.LOADED) {
            adapter.setResources(state.resources)
            if (state.resources.isEmpty()) {
                message.setText(R.string.cloud_external_share_empty_folder)
                message.visibility = View.VISIBLE
            }
        } else if (state !is ShareContentState.LOADING) {
            adapter.setResources(emptyList())
        }
    }

    @Deprecated("Options menu of a fragment")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, MENU_REFRESH, Menu.NONE, R.string.cloud_external_share_refresh)
        if (writable) {
            menu.add(Menu.NONE, MENU_UPLOAD, Menu.NONE, R.string.cloud_external_share_upload)
        }
    }

    @Deprecated("Options menu of a fragment")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        MENU_REFRESH -> {
            viewModel.refresh()
            true
        }
        MENU_UPLOAD -> {
            pickFilesToUpload.launch(MIME_TYPE_ANY)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    private inner class ExternalResourcesAdapter : RecyclerView.Adapter<ResourceRow>() {
        private var resources: List<Resource> = emptyList()

        fun setResources(newResources: List<Resource>) {
            resources = newResources
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = resources.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceRow =
            ResourceRow(LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_external_share_resource, parent, false))

        override fun onBindViewHolder(holder: ResourceRow, position: Int) {
            holder.bind(resources[position])
        }
    }

    private inner class ResourceRow(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.iv_resource_icon)!!
        private val name: TextView = itemView.findViewById(R.id.tv_resource_name)!!

        fun bind(resource: Resource) {
            icon.setImageResource(
                if (resource.isContainer) R.drawable.cloud_ic_folder_icon else IconHelper.getFileIconRes(resource.name, resource.mimeType),
            )
            name.text = resource.name
            itemView.setOnClickListener { viewModel.onResourceClick(resource, null) }
            itemView.setOnLongClickListener {
                if (!resource.isContainer) {
                    viewModel.downloadResources(setOf(resource))
                    cloudSnackbar.show(requireView(), R.string.cloud_external_share_download_started)
                }
                true
            }
        }
    }

    companion object {
        private const val ARG_DATA = "external_share_data"
        private const val ARG_ACCOUNT_ID = "external_share_account_id"
        private const val ARG_ALLOW_GOTO_ALL_SHARES = "external_share_allow_goto_all_shares"
        private const val MENU_REFRESH = 1
        private const val MENU_UPLOAD = 2
        private const val MIME_TYPE_ANY = "*/*"

        /** [data] is the share link, whose path ends in `<owner>/<shareHash>`. */
        fun newInstance(data: Uri, accountId: AccountId, allowGotoAllShares: Boolean): ExternalShareFragment =
            ExternalShareFragment().apply {
                arguments = bundleOf(
                    ARG_DATA to data,
                    ARG_ACCOUNT_ID to accountId,
                    ARG_ALLOW_GOTO_ALL_SHARES to allowGotoAllShares,
                )
            }
    }
}
