package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.tracker.BrowserAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import javax.inject.Inject

/**
 * The folder browser of ResourceBrowserActivity ("show in folder" from search, the timeline and
 * shares): explores from the folder it was opened on and, on the first load, scrolls to the
 * resource it was asked to show.
 */
class BrowserFragment : ExplorerFragment() {

    @Inject
    lateinit var analyticsHelper: BrowserAnalyticsHelper

    @Inject
    lateinit var shareNotificationsManager: ShareNotificationsManager

    private var scrollToResourceId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        createViewModel<BrowserViewModel>()
        // The folder to start on comes in the arguments; after recreation the saved stack wins.
        viewModel.initialize(savedInstanceState ?: arguments)
        scrollToResourceId = if (savedInstanceState == null) arguments?.getString(KEY_SCROLL_TO_RESOURCE_ID) else null
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)

    override fun onResume() {
        super.onResume()
        analyticsHelper.logScreenViewEvent()
    }

    override fun observeViewModelState() {
        super.observeViewModelState()
        viewModel.folderContentLiveData.observe(viewLifecycleOwner) { folderContentState: FolderContentState ->
            updateFileViewMode(folderContentState.viewMode)
            updateSortMode(folderContentState.sortOrder)
            updateFolderContentState(folderContentState)
        }
    }

    /**
     * The first time the content is there, the list scrolls to the resource the browser was
     * opened for; after that the remembered position applies.
     */
    override fun restoreScrollPosition() {
        val targetId = scrollToResourceId
        val position = targetId?.let { id ->
            (viewModel.folderContentLiveData.value as? FolderContentState.DONE)
                ?.resources
                ?.indexOfFirst { it.resourceId == id }
        } ?: -1
        if (position >= 0) {
            scrollToResourceId = null
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        } else {
            super.restoreScrollPosition()
        }
    }

    companion object {
        private const val KEY_SCROLL_TO_RESOURCE_ID = "scroll_to_resource_id"

        @JvmStatic
        fun newInstance(segment: NavigationSegment, scrollToResourceId: String?): BrowserFragment =
            BrowserFragment().apply {
                arguments = Bundle().apply {
                    NavigationManagerFactory.store(this, NavigationManager(segment))
                    putString(KEY_SCROLL_TO_RESOURCE_ID, scrollToResourceId)
                }
            }
    }
}
