package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.loader.app.LoaderManager
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.AbstractResourceContainerFragment
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl

/**
 * The folder list inside [SmartDriveDialogFragment]: shows the folder the dialog is at, opens
 * folders and reports picked files to the dialog.
 */
class SimpleResourcesFragment : AbstractResourceContainerFragment(), FileSelectInsertViewHolder.OnItemClickListener {

    private var emptyView: View? = null
    private var emptyTextView: TextView? = null
    private var adapter: SimpleResourceAdapter? = null
    private var restFSClient: RestFSClient? = null

    private val dialogFragment: SmartDriveDialogFragment
        get() = requireParentFragment() as SmartDriveDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cloud_core_simple_resources, container, false)
        emptyView = view.findViewById(R.id.empty_view)
        emptyTextView = view.findViewById(R.id.empty_text)
        adapter = SimpleResourceAdapter(this, this, dialogFragment.allowSelectFiles())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        LoaderManager.getInstance(this).initLoader(primaryLoaderId, null, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyView = null
        emptyTextView = null
        adapter = null
    }

    override fun onContainerClicked(resourceId: String, name: String, eTag: String?) {
        dialogFragment.openContainer(resourceId, name, eTag)
    }

    override fun onFileClicked(resourceId: String, name: String, thumbnailUrl: String?, size: Long) {
        dialogFragment.fileSelected(resourceId, name, thumbnailUrl, size)
    }

    override fun getCurrentResourceUri(): String = dialogFragment.getCurrentResourceUri()

    override fun getClient(): RestFSClient =
        restFSClient ?: FullRestFSClientImpl(dialogFragment.smartDriveCommunicator).also { restFSClient = it }

    override fun getPrimaryLoaderId(): Int = LOADER_ID_DIALOG

    override fun getEmptyView(): View? = emptyView

    override fun getEmptyTextView(): TextView? = emptyTextView

    override fun getCursorAdapter(): CursorRecyclerViewAdapter<*>? = adapter

    override fun getEmptyText(): Int = R.string.cloud_core_empty_folder

    companion object {
        private const val KEY_INSERT_MODE = "insert_mode"

        @JvmStatic
        fun getInstance(isInsertMode: Boolean): SimpleResourcesFragment =
            SimpleResourcesFragment().apply { arguments = Bundle().apply { putBoolean(KEY_INSERT_MODE, isInsertMode) } }
    }
}
