/*
 * Hosts the folder picker used as the destination of copy, move and file-selection operations
 * inside TargetOperationActivity. Setup runs in order: onAttach injects the account manager,
 * onCreate builds the TargetOperationViewModel, onCreateView reads the operation string from the
 * activity, and onViewCreated binds views, applies insets, sets click listeners and adds an
 * optional account picker. The view model then drives the screen through LiveData: folder
 * contents, current path, progress and conflict dialogs, and a success signal that sets the
 * activity result and finishes it. Operation-finished events from the event bus and answers from
 * the conflict dialog flow back into the same view model.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity
import com.meltarix.portal.android.onlinestorage.activity.SystemSharingActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.EmptySelectionTracker
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractChildrenOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class TargetOperationFragment :
    ExplorerFragment(),
    TargetOperationConflictResolutionDialogFragment.TargetOperationConflictResolutionCallback {

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    /**
     * Same instance as the inherited viewModel, kept under its concrete type so target-specific
     * calls need no cast at each use.
     */
    private lateinit var targetViewModel: TargetOperationViewModel
    /**
     * Copied from the host activity in onCreateView; stays null when the host is not a
     * TargetOperationActivity, so every "select_file" check is false.
     */
    private var operation: String? = null

    override val enableOptionsMenu: Boolean = false

    private lateinit var listActions: LinearLayout
    private lateinit var btnCreateFolder: ImageView
    private lateinit var currentPath: TextView
    private lateinit var btnFolderUp: ImageView
    private lateinit var listContainer: FrameLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so onlineStorageAccountManager is ready by the time
        // onViewCreated reads the account list.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate is called, and it is fetched with this
        // fragment as owner, so it lives as long as the fragment.
        viewModel = ViewModelProvider(this, explorerViewModelFactory).get(TargetOperationViewModel::class.java)
        targetViewModel = viewModel as TargetOperationViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = this.activity
        // Any other host only logs an error; the screen still inflates and behaves as a
        // non-file-selection picker.
        if (activity is TargetOperationActivity) {
            operation = activity.operation
        } else {
            Timber.e("TargetResourceFragment is expected to be in TargetOperationActivity only")
        }

        return inflater.inflate(R.layout.cloud_fragment_target_operation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view)
        applyInsets()
        initializeViewListeners()

        val activity = this.activity
        // The account picker is added only when there are at least two accounts and the host is a
        // SystemSharingActivity; with one account or another host the container stays empty.
        if (onlineStorageAccountManager.listOfAccounts.size > 1 && activity is SystemSharingActivity) {
            childFragmentManager.beginTransaction().replace(
                R.id.accountPicker,
                AccountsFragment.newInstance(),
                AccountsFragment::class.java.name
            ).commit()
        }
    }

    private fun bindView(view: View) {
        listActions = view.findViewById(R.id.listActions)
        btnCreateFolder = view.findViewById(R.id.btnCreateFolder)
        currentPath = view.findViewById(R.id.currentPathTextView)
        btnFolderUp = view.findViewById(R.id.btnFolderUp)
        listContainer = view.findViewById(R.id.insert_list_frag)
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the action row does
        // not shift in file-selection mode.
        btnCreateFolder.visibility = if ("select_file" == operation) View.INVISIBLE else View.VISIBLE
    }

    private fun applyInsets() {
        // Only horizontal system-bar and display-cutout insets are applied as padding, to both the
        // action row and the list container.
        listActions.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            InsetsSides.Horizontal
        )

        listContainer.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            InsetsSides.Horizontal
        )
    }

    private fun initializeViewListeners() {
        // Both buttons go straight to the view model, which owns folder creation and navigation to
        // the parent folder.
        btnCreateFolder.setOnClickListener { v: View? -> targetViewModel.startCreateFolder() }
        btnFolderUp.setOnClickListener { v: View? -> targetViewModel.backPressed() }
    }

    override fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        // The picker never allows multi-selection; taps are handled by the row click listener
        // instead.
        return EmptySelectionTracker()
    }

    override fun observeViewModelState() {
        val targetViewModel = targetViewModel
        super.observeViewModelState()
        // Every new folder state forces list mode and name-ascending order before the content is
        // applied, whatever the user chose in the regular explorer; a null state would throw here.
        targetViewModel.folderContentLiveData.observe(viewLifecycleOwner) { state: FolderContentState? ->
            Timber.i("target operation: observe: folder content state: $state")
            updateFileViewMode(FileViewMode.LIST)
            updateSortMode(SortOrder.NAME_ASC)
            updateFolderContentState(state!!)
        }
        targetViewModel.getResourcePathLiveData().observe(viewLifecycleOwner) { file: String? -> currentPath.text = file }
        targetViewModel.getShowProgressDialogLiveData().observe(viewLifecycleOwner) { progressDetail: ExplorerViewModel.ProgressDetail ->
            progressDetail.operationPerformer.showProgressDialog(
                childFragmentManager,
                progressDetail.progressTitle,
                progressDetail.progressText
            )
        }
        // The progress dialog is found by its tag; if it is not showing, nothing happens, and
        // dismissAllowingStateLoss lets it close even after state has been saved.
        targetViewModel.getHideProgressDialogLiveData().observe(viewLifecycleOwner) { v: Unit? ->
            val indeterminateProgress = childFragmentManager.findFragmentByTag(
                "IndeterminateProgressDialogFragment"
            ) as DialogFragment?
            indeterminateProgress?.dismissAllowingStateLoss()
        }
        // The dialog gets the performer, title, text and conflict count; the user's choice returns
        // through onOperationConflictResolved.
        targetViewModel.getConflictResolutionDialogLiveData().observe(viewLifecycleOwner) { progressDetailConflicts: ExplorerViewModel.ConflictDetail? ->
            if (progressDetailConflicts != null) {
                TargetOperationConflictResolutionDialogFragment.newInstance(
                    progressDetailConflicts.progressDetail.operationPerformer,
                    progressDetailConflicts.progressDetail.progressTitle,
                    progressDetailConflicts.progressDetail.progressText,
                    progressDetailConflicts.numberOfConflictingItems
                ).show(childFragmentManager, "dialog")
            }
        }
        // The isAdded check skips the result when the fragment is detached, because
        // requireActivity would throw there.
        targetViewModel.getOpSuccessfulCallbackLiveData().observe(viewLifecycleOwner) { sourceTargetOperation: AbstractChildrenOperation<*>? ->
            if (isAdded()) {
                // Only a move returns the target resource id under EXTRA_MOVE_TARGET; every other
                // successful operation returns a bare RESULT_OK.
                if (sourceTargetOperation is MoveResourcesOperation) {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            EXTRA_MOVE_TARGET,
                            sourceTargetOperation.targetResourceId
                        )
                    )
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                }
                requireActivity().finish()
            }
        }
    }

    /**
     * Uses the same row layout and holder for every view mode, because observeViewModelState
     * forces list mode.
     */
    override fun getViewHolderCreator(fileViewMode: FileViewMode): ViewHolderCreator<*> {
        return object : ViewHolderCreator<AbstractResourceViewHolder?>() {
            override fun getLayoutId(): Int {
                return R.layout.cloud_row_base_file_list
            }

            override fun createHolder(
                    view: View,
                    requestBuilderProvider: ListGlideRequestBuilderProvider
            ): AbstractResourceViewHolder {
                // Both casts assume the host activity; any other host throws ClassCastException
                // when the first row is created.
                val operationActivity = requireActivity() as TargetOperationActivity
                val intentSources = operationActivity.intentSources
                val isGetContentMode = (activity as BaseFileListActivity).isGetContentMode
                // In "select_file" mode clicks pass FileMode.MODE_TARGET_FILE so the view model
                // treats a file as a chosen target; otherwise the default click handling applies.
                val listener = AbstractResourceViewHolder.OnItemClickListener { _, explorerItem, _ ->
                    if ("select_file" == operation) {
                        val fileModeTarget = FileMode.MODE_TARGET_FILE
                        targetViewModel.clickOnResource(explorerItem, fileModeTarget)
                    } else {
                        targetViewModel.clickOnResource(explorerItem)
                    }
                }

                return TargetViewHolder(view, isGetContentMode, intentSources, requestBuilderProvider, listener)
            }
        }
    }

    /**
     * Delivered on the main thread; only copy and move completions are forwarded, and other
     * operation types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(opFinished: OperationFinishedEvent) {
        val operation = opFinished.operation
        if (operation is CopyResourcesOperation) {
            targetViewModel.onCopyFinished(operation)
        } else if (operation is MoveResourcesOperation) {
            targetViewModel.onMoveFinished(operation)
        }
    }

    fun triggerOperation(activity: TargetOperationActivity) {
        // True for any subclass of TargetOperationActivity and false only for that exact class, so
        // subclasses such as the system-sharing host take the sharing path.
        val isSystemSharing = activity.javaClass != TargetOperationActivity::class.java
        val operation = activity.operation
        val sourceContainer = activity.sourceContainer
        val intentSources = activity.intentSources
        val intent = activity.intent

        // Passes the activity's operation, source container, intent sources and intent to the view
        // model, which performs the operation into the folder currently shown.
        targetViewModel.triggerOperation(operation, sourceContainer, intentSources, isSystemSharing, intent)
    }

    override fun onOperationConflictResolved(
        performer: GenericTargetOperationPerformer,
        title: String,
        text: String,
        resolution: TargetOperationConflictResolution
    ) {
        // Rebuilds the progress detail from the dialog's values so the operation is retried with
        // the chosen conflict resolution.
        val progressDetail = ExplorerViewModel.ProgressDetail(performer, title, text)
        targetViewModel.performTargetOperation(progressDetail, resolution)
    }

    override fun onItemReselected() {
        // Returns early while the list is not ready, so a tab reselect before the first layout
        // does nothing.
        if (isRecyclerViewUnprepared()) {
            return
        }
        recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        /**
         * Key for the target resource id that a finished move places in the activity result.
         */
        const val EXTRA_MOVE_TARGET = "EXTRA_MOVE_TARGET"
    }
}
