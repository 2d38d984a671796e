/*
 * Drives a contextual action bar for a selection of storage resources. The observer added by
 * initializeActionModeListener calls updateActionMode on every selection change. While anything is
 * selected, that starts the mode, or invalidates it, and refreshes the count title; when the
 * selection empties, it finishes the mode. On each invalidation onPrepareActionMode reduces the
 * selection to flags, and prepareMenuItems combines them with the Action switches to show or hide
 * every menu item. Clicks go to Callback, and a handled click ends the mode. Destroying the mode
 * clears the selection and drops the stored ActionMode, so the next start opens a new one.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.app.Activity
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.utils.selectedCount
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

@ExcludeFromJacocoGeneratedReport
open class FilesActionMode<T : ResourceBasic>(
    private val activityProvider: ActivityProvider,
    private val selectionTracker: CloudSelectionTracker<T>,
    private val analytics: Analytics,
    private val rootResourceId: String? = null,
    private val callback: Callback,
    private val action: Action
) : ActionMode.Callback {

    /**
     * Feature switches from the host screen; prepareMenuItems ANDs each one with the selection
     * state, so a false switch hides its item whatever is selected.
     */
    interface Action {
        fun isRenameAndDeleteEnabled(): Boolean
        fun isCopyAndMoveEnabled(): Boolean
        fun isDownloadOptionEnabled(): Boolean
        fun isOpenInFolderOptionEnabled(): Boolean
        fun isSelectAllOptionEnabled(): Boolean
        fun isSharingEnabled(): Boolean
        fun isAllinOne(): Boolean
    }

    /**
     * Holds the live mode from its first start until onDestroyActionMode; while it is non-null, a
     * further start only invalidates it instead of opening a second mode.
     */
    private var currentActionMode: ActionMode? = null
    /**
     * Kept apart from currentActionMode because finishActionMode clears this at once, while
     * currentActionMode stays set until the framework calls onDestroyActionMode.
     */
    private var isActionModeStarted = false

    fun isInActionMode() = isActionModeStarted

    @ExcludeFromJacocoGeneratedReport
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Inflates the menu and shows a count of 1 as the first title; with no activity nothing is
        // inflated, but true is still returned, so the mode is still created.
        return activityProvider.activityOrNull()?.let {
            it.menuInflater.inflate(R.menu.cloud_menu_action_mode, menu)
            selectedCount(mode, 1, it.resources)
            true
        } ?: true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selectedResources = selectionTracker.selectedResources
        var aliasContainerSelected = false
        var containerSelected = false
        var isRootTrashFolder = false
        var isShared = false
        // One pass over the selection in which each flag latches once any item matches; for
        // example, one file plus one plain container leaves containerSelected true and
        // aliasContainerSelected false.
        selectedResources.forEach {
            if (!aliasContainerSelected && ContainerHelper.isAliasContainer(it.resourceType)) {
                aliasContainerSelected = true
            }
            if (!containerSelected && ResourceType.CONTAINER == it.resourceType) {
                containerSelected = true
            }
            // The check depends only on rootResourceId, not on the item, so the flag is true only
            // when the list root is the trash alias and at least one item is selected.
            if (rootResourceId == SmartDriveCommunicator.aliases.trash) {
                isRootTrashFolder = true
            }
            if (it.toResource().isShared) {
                isShared = true
            }
        }
        prepareMenuItems(
            menu,
            aliasContainerSelected,
            containerSelected,
            selectionTracker.hasSelection(),
            selectedResources.size,
            isRootTrashFolder,
            isShared
        )
        return true
    }

    @Suppress("LongParameterList")
    @ExcludeFromJacocoGeneratedReport
    private fun prepareMenuItems(
        menu: Menu,
        aliasContainerSelected: Boolean,
        containerSelected: Boolean,
        anyItemSelected: Boolean,
        selectedCount: Int,
        isRootTrashFolder: Boolean,
        isShared: Boolean
    ) {
        // For example, two plain files give selectedCount 2, so copy, move and move-to-trash may
        // show, while rename, show-in-folder and both share items stay hidden.
        val anyItemSelectedWithoutAliasContainer = anyItemSelected && !aliasContainerSelected
        val oneNonAliasFolderSelected = selectedCount == 1 && !aliasContainerSelected
        val anyItemWithoutContainerSelected = anyItemSelected && !containerSelected
        val oneItemSelected = selectedCount == 1

        // Permanent delete shows only inside the trash root, which is exactly where move-to-trash
        // is hidden.
        menu.findItem(R.id.action_delete).isVisible = isRootTrashFolder
        menu.findItem(R.id.action_copy).isVisible =
            action.isCopyAndMoveEnabled() && anyItemSelectedWithoutAliasContainer
        menu.findItem(R.id.action_move).isVisible =
            action.isCopyAndMoveEnabled() && anyItemSelectedWithoutAliasContainer
        menu.findItem(R.id.action_move_to_trash).isVisible =
            action.isRenameAndDeleteEnabled() && anyItemSelectedWithoutAliasContainer && !isRootTrashFolder
        menu.findItem(R.id.action_rename).isVisible =
            action.isRenameAndDeleteEnabled() && shouldRenameActionBeVisible(
                anyItemSelected,
                oneNonAliasFolderSelected
            )
        menu.findItem(R.id.action_download).isVisible =
            shouldDownloadBeVisible(anyItemWithoutContainerSelected)
        menu.findItem(R.id.action_show_in_folder).isVisible =
            action.isOpenInFolderOptionEnabled() && selectedCount == 1
        // Hidden once the tracker reports that every item is already selected.
        menu.findItem(R.id.action_select_all).isVisible =
            action.isSelectAllOptionEnabled() && !selectionTracker.areAllItemsSelected()
        // Create share and edit share exclude each other through isShared, and both need a single
        // selected item outside the trash.
        menu.findItem(R.id.action_create_share).isVisible =
            action.isSharingEnabled() && oneItemSelected && !isShared && !isRootTrashFolder
        menu.findItem(R.id.action_edit_share).isVisible =
            action.isSharingEnabled() && oneItemSelected && isShared && !isRootTrashFolder
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

        // Only a click the callback reports as handled closes the mode; an unhandled click leaves
        // the selection and the menu as they are.
        val handled = callback.onMenuItemClick(item)
        if (handled) {
            finishActionMode()
        }
        return handled
    }

    fun initializeActionModeListener() {
        // Until this runs, selection changes do not reach the action bar. A restored selection
        // only notifies the callback and does not start the mode.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Resource>() {
            override fun onSelectionChanged() {
                updateActionMode()
                callback.onSelectionChanged()
            }

            override fun onSelectionRestored() {
                callback.onSelectionChanged()
            }
        })
    }

    private fun shouldRenameActionBeVisible(
        anyItemSelected: Boolean,
        oneNonAliasFolderSelected: Boolean
    ): Boolean {
        // Rename needs exactly one selected item that is not an alias container.
        return anyItemSelected && oneNonAliasFolderSelected
    }

    fun startActionMode() {
        activityProvider.activityOrNull()?.let {
            // The activity must be an AppCompatActivity, or the cast throws. The first start opens
            // the mode, which calls onCreateActionMode; later starts invalidate it so that
            // onPrepareActionMode runs again.
            if (currentActionMode == null) {
                currentActionMode = (it as AppCompatActivity).startSupportActionMode(this)
            } else {
                currentActionMode?.invalidate()
            }

            // Without an activity this whole block is skipped, so neither the started flag nor
            // onStartActionMode is set or called.
            updateTitle()
            isActionModeStarted = true
            callback.onStartActionMode()
        }
    }

    fun finishActionMode() {
        // Reports whether a mode existed before finishing it; finish then leads the framework to
        // onDestroyActionMode.
        callback.onFinishActionMode(currentActionMode != null)
        isActionModeStarted = false
        currentActionMode?.finish()
    }

    fun updateActionMode() {
        // An empty selection always ends the mode, so the bar never stays open with zero items.
        if (selectionTracker.hasSelection()) {
            startActionMode()
        } else {
            finishActionMode()
        }
    }

    private fun updateTitle() {
        activityProvider.activityOrNull()?.let { activity ->
            currentActionMode?.let {
                // Replaces the count of 1 set in onCreateActionMode with the tracker's real count,
                // then invalidates so the menu matches the new selection.
                selectedCount(
                    it,
                    selectionTracker.selectedResourcesCount,
                    activity.resources
                )
                it.invalidate()
            }
        }
    }

    fun selectAllItems() {
        // The observer sees this selection change and updates the title and the menu; the
        // analytics event is logged afterwards.
        selectionTracker.selectAll()
        analytics.logEvent(TrackerSection.ITEM_SELECT_ALL)
    }

    private fun shouldDownloadBeVisible(anyItemWithoutContainerSelected: Boolean): Boolean {
        return when {
            // Download needs the switch plus a non-empty selection with no plain container; for
            // example, one folder among several files hides it.
            !action.isDownloadOptionEnabled() -> false
            else -> anyItemWithoutContainerSelected
        }
    }

    @ExcludeFromJacocoGeneratedReport
    override fun onDestroyActionMode(mode: ActionMode) {
        // The selection is cleared before the field is nulled, so the resulting selection change
        // reaches finishActionMode while currentActionMode is still set.
        selectionTracker.clearSelection()
        currentActionMode = null
    }

    interface Callback {
        fun onMenuItemClick(item: MenuItem): Boolean
        fun onSelectionChanged()
        fun onFinishActionMode(inActionMode: Boolean)
        fun onStartActionMode()
    }

    /**
     * Supplies the activity on demand; a null result makes create, start and title updates do
     * nothing.
     */
    fun interface ActivityProvider {
        fun activityOrNull(): Activity?
    }
}
