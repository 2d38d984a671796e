/*
 * Turns each OpenResourceState into one UI action: it starts the media browser, opens or returns a
 * file through FileUtils, starts an export through the picker launcher, shows a download, malware
 * or loading dialog, or shows a snackbar. Only handle is public. It branches once per state, and
 * the two private helpers look up a single indeterminate loading dialog by its fragment tag.
 * PreviewDownloading shows that dialog, and LaunchMediaBrowser and Message dismiss it. The
 * Activity, FragmentManager and parent view come in with each call, so the class holds nothing
 * beyond its snackbar and analytics dependencies.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.PickerItemActivityLauncher
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

class ResourceOpener(private val cloudSnackBar: CloudSnackbar, private val analytics: Analytics) {

    /**
     * cachedImageSize and mediaLaunchSource are read only in the media browser branch, and
     * snackBarParentView only in the Message branch.
     */
    fun handle(
        state: OpenResourceState,
        activity: Activity,
        cachedImageSize: Int,
        mediaLaunchSource: MediaBrowserActivity.MediaLaunchSource,
        fragmentManager: FragmentManager,
        snackBarParentView: View
    ) {
        when (state) {
            is OpenResourceState.LaunchMediaBrowser -> {
                // Dismissing first keeps the spinner that PreviewDownloading raised from staying
                // over the browser once a preview has finished downloading.
                hideLoadingDialog(fragmentManager)
                MediaBrowserActivity.showBrowserActivity(
                    activity,
                    cachedImageSize,
                    state.resources,
                    state.selectedResource,
                    mediaLaunchSource,
                    state.fileOpenScreen,
                )
            }
            is OpenResourceState.LaunchExternalActivity -> {
                FileUtils.openResource(activity, state.accountId, state.selectedResource)
                // Of all the branches, only an external open logs an analytics event here.
                analytics.logEvent(TrackerSection.ACTION_FILE_OPEN)
            }
            is OpenResourceState.LaunchShareIntent -> {
                PickerItemActivityLauncher.launchActivityForFileExport(
                    activity,
                    state.componentName,
                    state.selectedResource,
                    state.accountId,
                )
            }
            is OpenResourceState.ProgressDialog -> {
                // The dialog gets everything that the download-finished event later hands back to
                // ResourceOpenerDecider.onEvent, which uses it to choose the follow-up state.
                DownloadProgressDialogFragment.newInstance(
                    state.resource.name,
                    state.fileToDownloadTo,
                    state.resource,
                    state.resources,
                    state.componentName,
                    state.fileMode,
                    state.fileOpenScreen,
                ).show(fragmentManager, "DownloadProgressDialogFragment")
            }
            is OpenResourceState.ReturnFile -> {
                FileUtils.returnFile(activity, state.accountId, state.selectedResource)
            }
            is OpenResourceState.Message -> {
                // Messages also close the loading dialog, so a failed preview download
                // (CanNotDownload) ends the spinner before the snackbar appears.
                hideLoadingDialog(fragmentManager)
                cloudSnackBar.show(snackBarParentView, state.stringRes)
            }
            is OpenResourceState.MalwareDialog -> {
                val dialog = MalwareInfoDialogFragment.newInstance(state)
                dialog.show(fragmentManager, "MalwareInfoDialogFragment")
            }
            is OpenResourceState.PreviewDownloading -> {
                // PreviewDownloading can arrive again while a download is running, and
                // showLoadingDialog's tag check stops it from stacking a second visible spinner.
                showLoadingDialog(fragmentManager, state.resource.name)
            }
        }
    }

    private fun showLoadingDialog(fragmentManager: FragmentManager, title: String) {
        // Skips only when a fragment with this tag exists and is visible; if one is found but not
        // visible, another dialog is shown under the same tag.
        if (fragmentManager.findFragmentByTag("IndeterminateProgressDialogFragment")
                ?.isVisible == true
        ) return
        IndeterminateProgressDialogFragment.newInstance(title).show(
            fragmentManager,
            "IndeterminateProgressDialogFragment",
        )
    }

    /**
     * The safe cast makes this do nothing when no fragment has the tag or the fragment is of
     * another type.
     */
    private fun hideLoadingDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag("IndeterminateProgressDialogFragment") as? IndeterminateProgressDialogFragment)
            ?.dismiss()
    }
}
