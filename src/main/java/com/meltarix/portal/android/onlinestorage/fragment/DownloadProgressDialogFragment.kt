package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.ComponentName
import android.os.Bundle
import android.util.TypedValue
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownload
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Shows the progress of the download started to open a file. When it succeeds, a
 * [DownloadFinishedEvent] tells the opener to go on; when it fails the user is told. Cancelling
 * the dialog cancels the download.
 */
class DownloadProgressDialogFragment : DialogFragment() {

    private lateinit var progressBar: ProgressBar
    private var finished = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        progressBar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            isIndeterminate = true
            setPadding(padding, padding, padding, padding)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setView(progressBar)
            .setNegativeButton(R.string.cloud_alert_abort) { _, _ -> cancelDownload() }
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onStart() {
        super.onStart()
        WorkManager.getInstance(requireContext())
            .getWorkInfosForUniqueWorkLiveData(EXTERNAL_DOWNLOAD_WORK_NAME)
            .observe(this) { infos -> infos.lastOrNull()?.let(::onWorkInfo) }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        cancelDownload()
    }

    private fun onWorkInfo(info: WorkInfo) {
        if (finished) return
        when (info.state) {
            WorkInfo.State.RUNNING -> {
                val progress = info.progress.getInt(ExternalDownloadWorker.PROGRESS_KEY, -1)
                if (progress >= 0) {
                    progressBar.isIndeterminate = false
                    progressBar.progress = progress
                }
            }
            WorkInfo.State.SUCCEEDED -> {
                finished = true
                EventBus.getDefault().post(finishedEvent())
                dismissAllowingStateLoss()
            }
            WorkInfo.State.FAILED -> {
                finished = true
                Toast.makeText(requireContext(), R.string.cloud_error_download_failed, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
            WorkInfo.State.CANCELLED -> {
                finished = true
                dismissAllowingStateLoss()
            }
            else -> Unit
        }
    }

    private fun cancelDownload() {
        if (!finished) {
            finished = true
            ExternalDownload.cancel(requireContext())
        }
    }

    private fun finishedEvent(): DownloadFinishedEvent {
        val arguments = requireArguments()
        return DownloadFinishedEvent(
            BundleCompat.getParcelable(arguments, ARG_RESOURCE, Resource::class.java),
            BundleCompat.getParcelableArrayList(arguments, ARG_RESOURCES, Resource::class.java)?.toList<ResourceBasic>(),
            arguments.getString(ARG_FILE_MODE)?.let { FileMode.valueOf(it) },
            arguments.getString(ARG_FILE_OPEN_SCREEN)?.let { FileOpenScreen.valueOf(it) },
            BundleCompat.getParcelable(arguments, ARG_COMPONENT_NAME, ComponentName::class.java)
        )
    }

    /**
     * A download started by the opener has finished; it carries what the opener needs to go on.
     */
    class DownloadFinishedEvent(
        val resource: Resource?,
        val resources: List<ResourceBasic>?,
        val fileMode: FileMode?,
        val fileOpenScreen: FileOpenScreen?,
        val componentName: ComponentName?
    )

    companion object {
        private const val EXTERNAL_DOWNLOAD_WORK_NAME = "name_ExternalDownloadWork"
        private const val ARG_TITLE = "title"
        private const val ARG_FILE = "file"
        private const val ARG_RESOURCE = "resource"
        private const val ARG_RESOURCES = "resources"
        private const val ARG_COMPONENT_NAME = "component_name"
        private const val ARG_FILE_MODE = "file_mode"
        private const val ARG_FILE_OPEN_SCREEN = "file_open_screen"

        @JvmStatic
        fun newInstance(
            title: String,
            fileToOpen: File?,
            resource: Resource,
            targetUris: List<ResourceBasic>,
            componentName: ComponentName?,
            fileMode: FileMode,
            fileOpenScreen: FileOpenScreen
        ): DownloadProgressDialogFragment = DownloadProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_FILE, fileToOpen?.path)
                putParcelable(ARG_RESOURCE, resource)
                putParcelableArrayList(ARG_RESOURCES, ArrayList(targetUris.filterIsInstance<Resource>()))
                putParcelable(ARG_COMPONENT_NAME, componentName)
                putString(ARG_FILE_MODE, fileMode.name)
                putString(ARG_FILE_OPEN_SCREEN, fileOpenScreen.name)
            }
        }
    }
}
