package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.addCloudDeeplink
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.di.AutoUploadViewModelFactoryProvider
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload.Action
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.model.AutoUpload.Event
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The photo-backup settings: the backup switch, its account and storage, the backed-up folders,
 * the upload options, and links to the timeline and the feedback form. Turning the backup on may
 * ask for an account, the storage permission and the folders, in that order.
 */
class AutoUploadPreferenceFragment : Fragment(), AccountPickerFragment.Callback {

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var tabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var factoryProvider: AutoUploadViewModelFactoryProvider

    private val viewModel: AutoUploadViewModel by viewModels { factoryProvider.create(this) }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        viewModel.onAction(if (results.isNotEmpty() && results.values.all { it }) Action.PermissionGranted else Action.PermissionDenied)
    }

    private val folderSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onAction(Action.OnActivityResult)
    }

    private lateinit var progress: ProgressBar
    private lateinit var unavailable: TextView
    private lateinit var content: View
    private lateinit var uploadSwitch: SwitchMaterial
    private lateinit var account: TextView
    private lateinit var storage: TextView
    private lateinit var folders: TextView
    private lateinit var photoCellular: SwitchMaterial
    private lateinit var videoCellular: SwitchMaterial
    private lateinit var chargingOnly: SwitchMaterial
    private lateinit var roaming: SwitchMaterial
    private lateinit var feedback: Button

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onAction(Action.Initialize)
        if (savedInstanceState == null) {
            val campaign = arguments?.getString(ARG_CAMPAIGN)
            arguments?.getString(ARG_PLACEMENT_ID)?.let { viewModel.onAction(Action.SetAdvertisingId(it)) }
            campaign?.let { viewModel.onAction(Action.SetAdvertisingCampaign(it)) }
            if (campaign == CAMPAIGN_ADVERTISING_NOTIFICATION) {
                viewModel.onAction(Action.ProcessLaunchFromNotification)
            }
            viewModel.onAction(Action.TrackImpression)
            if (campaign == CAMPAIGN_FOLDER_SELECTION) {
                viewModel.onAction(Action.OpenBackupFolder)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_autoupload_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.autoupload_progress)
        unavailable = view.findViewById(R.id.autoupload_unavailable)
        content = view.findViewById(R.id.autoupload_content)
        uploadSwitch = view.findViewById(R.id.autoupload_switch)
        account = view.findViewById(R.id.autoupload_account)
        storage = view.findViewById(R.id.autoupload_storage)
        folders = view.findViewById(R.id.autoupload_folders)
        photoCellular = view.findViewById(R.id.autoupload_photo_cellular)
        videoCellular = view.findViewById(R.id.autoupload_video_cellular)
        chargingOnly = view.findViewById(R.id.autoupload_charging_only)
        roaming = view.findViewById(R.id.autoupload_roaming)
        feedback = view.findViewById(R.id.autoupload_feedback)

        // Clicks, not checked-changes, so that showing a state sends nothing back.
        uploadSwitch.setOnClickListener { viewModel.onAction(Action.OnUploadSwitch(uploadSwitch.isChecked)) }
        photoCellular.setOnClickListener { viewModel.onAction(Action.OnCellularPhotoSwitch(photoCellular.isChecked)) }
        videoCellular.setOnClickListener { viewModel.onAction(Action.OnCellularVideoSwitch(videoCellular.isChecked)) }
        chargingOnly.setOnClickListener { viewModel.onAction(Action.OnChargingOnlySwitch(chargingOnly.isChecked)) }
        roaming.setOnClickListener { viewModel.onAction(Action.OnRoamingUploadSwitch(roaming.isChecked)) }
        account.setOnClickListener { viewModel.onAction(Action.SelectAccount) }
        folders.setOnClickListener { viewModel.onAction(Action.OpenBackupFolder) }
        feedback.setOnClickListener { viewModel.onAction(Action.OpenFeedbackForm) }
        view.findViewById<Button>(R.id.autoupload_timeline).setOnClickListener { viewModel.onAction(Action.OpenTimeline) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.events.collect { handle(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission or the folders may have changed elsewhere.
        viewModel.onAction(Action.InvalidateUi)
    }

    private fun render(state: AutoUpload.State) {
        progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        unavailable.visibility = if (!state.isLoading && !state.hasAutoUploadFeature) View.VISIBLE else View.GONE
        content.visibility = if (!state.isLoading && state.hasAutoUploadFeature) View.VISIBLE else View.GONE

        uploadSwitch.isChecked = state.useAutoUpload
        account.text = state.accountName?.let { getString(R.string.cloud_autoupload_account, it) }
            ?: getString(R.string.cloud_autoupload_no_account)
        val remaining = state.remainingStorageSpace
        val max = state.maxStorageSpace
        storage.visibility = if (remaining != null && max != null) View.VISIBLE else View.GONE
        if (remaining != null && max != null) {
            storage.text = getString(R.string.cloud_autoupload_storage, DigitalStorageFormatter.format(remaining), DigitalStorageFormatter.format(max))
        }
        folders.text = getString(R.string.cloud_autoupload_folders, state.enabledFoldersCount, state.totalFoldersCount)
        folders.visibility = if (state.useAutoUpload) View.VISIBLE else View.GONE
        photoCellular.isChecked = state.uploadPhotoOnCellular
        videoCellular.isChecked = state.uploadVideoOnCellular
        chargingOnly.isChecked = state.uploadOnChargeOnly
        roaming.isChecked = state.uploadOnRoaming
        feedback.visibility = if (state.shouldShowFeedbackPrompt) View.VISIBLE else View.GONE
    }

    private fun handle(event: Event) {
        when (event) {
            Event.RequestPermission ->
                permissionLauncher.launch(AndroidPermissions.readPermissions)
            Event.OpenSelectFolder, Event.OpenBackupFolder ->
                folderSelectionLauncher.launch(Intent(requireContext(), BackupFolderListActivity::class.java))
            Event.OpenFeedbackForm ->
                tabsLauncher.launch(getString(R.string.cloud_autoupload_feedback_url), requireActivity())
            Event.OpenTimeline -> {
                val hostApi = ComponentProvider.getApplicationComponent().hostApi
                startActivity(Intent(hostApi.launcherActivityIntent).addCloudDeeplink(DEEPLINK_TIMELINE, emptyMap()))
                requireActivity().finish()
            }
            Event.TurnOffAutoUpload -> confirmTurnOff()
            Event.UnexpectedError -> cloudSnackbar.show(requireView(), R.string.cloud_autoupload_error)
            is Event.OpenSelectAccount ->
                AccountPickerFragment.newInstance(event.accounts).show(childFragmentManager, TAG_ACCOUNT_PICKER)
        }
    }

    private fun confirmTurnOff() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cloud_autoupload_turn_off_title)
            .setMessage(R.string.cloud_autoupload_turn_off_message)
            .setPositiveButton(R.string.cloud_autoupload_turn_off_positive) { _, _ -> viewModel.onAction(Action.ToggleAutoUpload) }
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.onAction(Action.InvalidateUi) }
            .setOnCancelListener { viewModel.onAction(Action.InvalidateUi) }
            .show()
    }

    override fun onAccountSelected(accountId: AccountId) {
        viewModel.onAction(Action.OnAccountSelected(accountId))
    }

    override fun onAccountSelectionCanceled() {
        viewModel.onAction(Action.OnAccountSelectionCanceled)
    }

    companion object {
        private const val ARG_PLACEMENT_ID = "placement_id"
        private const val ARG_CAMPAIGN = "campaign"
        private const val TAG_ACCOUNT_PICKER = "AutoUploadAccountPicker"

        /** The campaign of the photo-backup advertisement notification (AutoBackupAdvertisingNotification). */
        private const val CAMPAIGN_ADVERTISING_NOTIFICATION = "PhotoUploadNotification"

        /** The campaign of the folder-selection deep link (homescreen TrackingCampaign). */
        private const val CAMPAIGN_FOLDER_SELECTION = "deeplink_photobackup_folder_selection"

        /** The deep link that opens the photo timeline on the home screen. */
        private const val DEEPLINK_TIMELINE = "cloud/showPhotoReminder"

        @JvmStatic
        fun newInstance(placementId: String?, campaign: String?): AutoUploadPreferenceFragment =
            AutoUploadPreferenceFragment().apply {
                arguments = bundleOf(ARG_PLACEMENT_ID to placementId, ARG_CAMPAIGN to campaign)
            }
    }
}
