/*
 * Hosts a cloud storage browser in which the user picks either a destination folder for an
 * uploaded file (insert mode) or an existing file (select mode), and reports the choice to the
 * hosting activity. The creation arguments fix the mode, the credentials and the file to upload.
 * The storage provider is initialized on a background thread, and only then is the child list
 * fragment attached. The child list calls back into openContainer, goLevelUp, fileSelected and
 * refresh. mPath is a stack of breadcrumb segments whose head is the folder being shown, and it is
 * saved and restored across recreation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Deque
import java.util.LinkedList

/**
 * This is a dialog that allows the user to select a destination container for an uploaded file.
 * Additionally, the user may select an existing file and may add a new folder.
 *
 * @see [newInsertInstance] for choosing a destination for a file.
 * @see [newSelectInstance] for selecting an existing file.
 */
@Suppress("TooManyFunctions")
class SmartDriveDialogFragment : Fragment() {

    /**
     * Stays MODE_UNDEFINED when no arguments were given; in that case the title is empty and there
     * is no save button or new-folder menu item.
     */
    private var mode = MODE_UNDEFINED
    private var smartDriveCredentials: SmartDriveCredentials? = null
    private var uploadedFile: UploadedInternalFile? = null
    /**
     * Used as a stack: push, pop and peek all work at the head, which is the current folder. The
     * root segment sits at the bottom, so a size of 1 means the root is shown.
     */
    private val mPath: Deque<BreadcrumbSegment> = LinkedList()
    private val smartDriveProvider = Injection.smartDriveProvider
    private var toolbar: Toolbar? = null
    private var saveButton: Button? = null
    private var isSmartDriveInitialized = false
    private var dialogComposeView: ComposeView? = null
    /**
     * Drives the visibility of the Compose folder-name dialog. The menu item sets it to true, and
     * the composable receives a setter so it can close the dialog again.
     */
    var showNameDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Looked up by tag on every access, so it is null until the replace transaction has run and
     * whenever the child fragment is not attached.
     */
    private val listFragment: SimpleResourcesFragment?
        get() = childFragmentManager.findFragmentByTag("SimpleResourcesFragment") as? SimpleResourcesFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time so that the later casts to FileSelectActivityInterface can be
        // expected to succeed.
        if (activity !is FileSelectActivityInterface) {
            throw IllegalArgumentException("Activity must implement FileSelectActivityInterface!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            smartDriveCredentials = requireArguments().getParcelable(KEY_SMART_DRIVE_CREDENTIALS)
            mode = requireArguments().getInt(KEY_MODE, MODE_UNDEFINED)
            uploadedFile = requireArguments().getParcelable(KEY_UPLOADED_FILE)
        }
        // Seeds the stack with the root alias. If saved state is present, this segment is replaced
        // later in loadSimpleResourcesFragment.
        mPath.add(BreadcrumbSegment.create(SmartDriveCommunicator.aliases.root, "/"))
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogLayout = inflater.inflate(R.layout.cloud_resource_browser_dialog, container, false)
        dialogComposeView = dialogLayout.findViewById(R.id.cv_name_dialog)
        saveButton = dialogLayout.findViewById(R.id.button)
        toolbar = dialogLayout.findViewById(R.id.toolbar)

        return dialogLayout
    }

    @Suppress("SpreadOperator")
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets()
        setupToolbar()
        setOnClickListener()
        composeDialogEntrypoint { onCreateFolder(it, getCurrentResourceUri()) }

        // Only insert mode shows the save button. Select mode hides it, because there a file is
        // chosen through fileSelected instead.
        val allowActions = mode == MODE_INSERT
        saveButton?.visibility = if (allowActions) View.VISIBLE else View.GONE
        (saveButton?.takeIf { allowActions })?.setText(R.string.cloud_save_here)

        // Initialization may block, so it runs on the IO scheduler, and the result is observed on
        // the main thread where fragment transactions are allowed.
        Completable.fromAction { smartDriveProvider.initSmartDrive(requireActivity(), smartDriveCredentials) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The fragment may have been removed while initialization was running, and child
                // transactions need it to be added.
                if (isAdded) {
                    loadSimpleResourcesFragment(allowActions, savedInstanceState)
                }
                // Set even when the fragment was not added, so that onResume can attach the list
                // later.
                isSmartDriveInitialized = true
            }, {
                // Initialization failed or the fragment was detached; the list fragment is not created.
            })
    }

    private fun applyInsets() {
        // Keep the layout inside the visible display area:
        // the toolbar is padded horizontally and at the top by the system bars and display cutout,
        // the save button is padded by the navigation bars and display cutout plus 20 DP at the bottom.
        toolbar?.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            InsetsSides.Horizontal + InsetsSides.Top,
            keepInitialPadding = true
        )

        // 20 dp is converted to pixels and kept as extra bottom spacing beneath the navigation bar
        // inset.
        val paddingPx = DeviceUtils.dpToPx(context, 20.0f)
        saveButton?.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            spacer = AmxRect.create(bottom = paddingPx)
        )
    }

    private fun setupToolbar() {
        // Without an AppCompatActivity, the toolbar gets no action bar role, no navigation
        // listener and no title.
        val activity = requireActivity() as? AppCompatActivity ?: return
        activity.setSupportActionBar(toolbar)
        refreshToolbarNavigationIcon()
        toolbar?.setNavigationOnClickListener { goUpOrFinish() }
        activity.supportActionBar?.let {
            it.title = when (mode) {
                MODE_INSERT -> getString(R.string.cloud_select_destination)
                MODE_SELECT -> getString(R.string.cloud_select_file)
                else -> ""
            }
        }
    }

    /**
     * The view composition strategy disposes the composition when the view tree's lifecycle is
     * destroyed, which matches onDestroyView clearing dialogComposeView. The entered folder name
     * is passed to onFolderCreate.
     */
    private fun composeDialogEntrypoint(onFolderCreate: (String) -> Unit) {
        dialogComposeView?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LooksTheme {
                    SmartDriveDialogComposable(
                        showNameDialog.value,
                        { showNameDialog.value = it },
                        onFolderCreate
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (MODE_INSERT == mode) {
            // The new-folder action is only offered in insert mode and is always shown as an icon
            // in the toolbar.
            menu.add(0, MENU_ITEM_INSERT, 1, R.string.cloud_dialog_mkdir_hint)
                .setIcon(R.drawable.cloud_ic_action_new_folder)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ITEM_INSERT) {
            showNameDialog.value = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Handles the case where initialization finished while the fragment was not added, so the
        // list was never created. The path in memory is kept, and null is passed so that nothing
        // is restored from a bundle.
        if (isSmartDriveInitialized && listFragment == null) {
            loadSimpleResourcesFragment(mode == MODE_INSERT, null)
        }
    }

    /**
     * Forwards a file pick from the list to the activity, whose interface was already checked in
     * onAttach.
     */
    fun fileSelected(resourceKey: String, name: String, thumbnailUrl: String?, size: Long) {
        (activity as? FileSelectActivityInterface)?.fileSelected(resourceKey, name, thumbnailUrl, size)
    }

    /**
     * Pushes the opened folder onto the head of the stack. For example, if the stack holds root
     * and the user opens "Photos", the size becomes 2, isRoot() returns false and the navigation
     * icon turns into a back arrow.
     */
    fun openContainer(containerUri: String, containerName: String, etag: String?) {
        mPath.push(BreadcrumbSegment.create(containerUri, containerName, etag))
        refresh()
    }

    fun isRoot(): Boolean {
        return 1 == mPath.size
    }

    /**
     * Never pops the root segment. It returns false at the root, and goUpOrFinish treats that as
     * the signal to close the activity.
     */
    fun goLevelUp(): Boolean {
        if (!isRoot() && !mPath.isEmpty()) {
            mPath.pop()
            refresh()
            return true
        }
        return false
    }

    /**
     * Reloads the list for the current head segment, if the list exists, and always updates the
     * navigation icon to match the new depth.
     */
    fun refresh() {
        val currentListFragment = listFragment
        if (currentListFragment != null && !mPath.isEmpty()) {
            val toBeRefreshed = mPath.peek()
            // Reloads the list for the head segment, passing its resource URI and true.
            currentListFragment.performLoad(toBeRefreshed?.resourceId, true)
        }
        refreshToolbarNavigationIcon()
    }

    /**
     * Falls back to the root alias when the stack is empty, and to an empty string when the head
     * segment has no resource id.
     */
    fun getCurrentResourceUri(): String {
        return if (mPath.isEmpty()) {
            SmartDriveCommunicator.aliases.root
        } else {
            mPath.peek()?.resourceId ?: ""
        }
    }

    fun allowSelectFiles(): Boolean {
        return mode == MODE_SELECT
    }

    /**
     * Adds the list under the tag that listFragment looks up. commit() is asynchronous, so the
     * child fragment is not available right away.
     */
    private fun loadSimpleResourcesFragment(isInsertMode: Boolean, savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction().replace(
            R.id.list_frag,
            SimpleResourcesFragment.getInstance(isInsertMode),
            "SimpleResourcesFragment"
        ).commit()

        // Restores the saved stack in place of the seeded root. ArrayList(mPath) lists the
        // segments from head to tail and addAll appends them in that order, so the head stays the
        // current folder. For example, [Photos, root] is restored as [Photos, root].
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PATH)) {
            mPath.clear()
            mPath.addAll(savedInstanceState.getParcelableArrayList(KEY_PATH)!!)
        }
    }

    private fun setOnClickListener() {
        // Checks whether the uploaded file's name already exists in the current folder for this
        // account. If it does, a toast is shown. If it does not, the activity receives the current
        // folder URI as the destination.
        saveButton?.setOnClickListener {
            val communicator = smartDriveCommunicator
            val contentResolver = requireActivity().contentResolver

            val isConflict = ResourceHelper.hasNameConflicts(
                contentResolver,
                getCurrentResourceUri(),
                uploadedFile?.name,
                communicator.accountId
            )

            if (isConflict) {
                Toast.makeText(requireActivity(), R.string.cloud_error_name_conflict, Toast.LENGTH_SHORT).show()
            } else {
                (activity as? FileSelectActivityInterface)?.containerSelected(getCurrentResourceUri())
            }
        }
    }

    /**
     * The back or close navigation button goes up one level, and finishes the activity when
     * already at the root.
     */
    private fun goUpOrFinish() {
        if (!goLevelUp()) {
            requireActivity().finish()
        }
    }

    /**
     * At the root, the navigation button closes the activity, so it shows a close icon; below the
     * root it shows a back arrow.
     */
    private fun refreshToolbarNavigationIcon() {
        toolbar?.setNavigationIcon(
            if (isRoot()) R.drawable.cloud_ic_close
            else R.drawable.cloud_ic_arrow_back
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the whole breadcrumb stack so that loadSimpleResourcesFragment can rebuild it
        // after recreation.
        outState.putParcelableArrayList(KEY_PATH, ArrayList(mPath))
    }

    /**
     * Not cached: each access asks the provider using the current activity and credentials, so it
     * requires the fragment to be attached.
     */
    val smartDriveCommunicator: SmartDriveCommunicator
        get() {
            val context = requireActivity()
            return smartDriveProvider.getSmartDriveCommunicator(context, smartDriveCredentials)
        }

    /**
     * Rejects a folder name that already exists in the parent folder and shows a long toast.
     * Otherwise, the create request goes through the list fragment's client, and only while
     * connected to the internet.
     */
    private fun onCreateFolder(name: String, parentResourceId: String) {
        val context = requireActivity()
        val isConflict = ResourceHelper.hasNameConflicts(
            context.contentResolver, parentResourceId, name, smartDriveCommunicator.accountId
        )
        if (isConflict) {
            Toast.makeText(context, R.string.cloud_failed_to_create_folder, Toast.LENGTH_LONG).show()
        } else {
            val connectivity = ConnectivityManagerWrapper(context)
            if (connectivity.isConnectedToInternet) {
                listFragment?.client?.requestCreateContainer(parentResourceId, name)
            }
        }
    }

    /**
     * Drops the view references, since they belong to the destroyed view hierarchy and are set
     * again in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        saveButton = null
        dialogComposeView = null
    }

    /**
     * Activity that shows this fragment must implement this interface.
     * When the user saves a file or selects an existing one, this interface will be called.
     */
    interface FileSelectActivityInterface {
        /**
         * Called with the key, name, optional thumbnail URL and size of the file picked in select
         * mode.
         */
        fun fileSelected(resourceKey: String, name: String, thumbnailUrl: String?, fileSize: Long)

        /**
         * Called with the URI of the folder chosen as the destination in insert mode.
         */
        fun containerSelected(resourceKey: String)
    }

    companion object {
        const val TAG = "FileInsertOrSelectFragment"
        const val MODE_SELECT = 0
        const val MODE_INSERT = 1
        /**
         * Menu item id used both to add and to recognize the new-folder action.
         */
        const val MENU_ITEM_INSERT = 11
        private const val MODE_UNDEFINED = -1
        private const val KEY_MODE = "mode"
        private const val KEY_PATH = "path"
        private const val KEY_SMART_DRIVE_CREDENTIALS = "credentials"
        /**
         * Bundle key under which the file to upload is stored; it is absent (null) in select mode.
         */
        private const val KEY_UPLOADED_FILE = "attachmentName"

        /**
         * Returns an instance of this fragment in "select" mode, meaning that the user may select
         * an existing file.
         */
        fun newSelectInstance(credentials: SmartDriveCredentials): SmartDriveDialogFragment {
            return createFragment(MODE_SELECT, credentials, null)
        }

        /**
         * Returns an instance of this fragment in "insert" mode, meaning that the user may select a
         * location where to save a given file.
         */
        fun newInsertInstance(credentials: SmartDriveCredentials, file: UploadedInternalFile?): SmartDriveDialogFragment {
            return createFragment(MODE_INSERT, credentials, file)
        }

        /**
         * Packs the mode, credentials and optional file into the arguments bundle that onCreate
         * reads back.
         */
        private fun createFragment(
            mode: Int,
            credentials: SmartDriveCredentials,
            file: UploadedInternalFile?
        ): SmartDriveDialogFragment {
            val fragment = SmartDriveDialogFragment()
            val args = bundleOf(
                KEY_MODE to mode,
                KEY_SMART_DRIVE_CREDENTIALS to credentials,
                KEY_UPLOADED_FILE to file
            )
            fragment.arguments = args
            return fragment
        }
    }
}
