package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity

import kotlin.jvm.JvmStatic

class StoragePermissionRevokedDialog : DialogFragment() {

    /**
     * [TAG] identifies this dialog so it can be found again, e.g. after the screen rotates.
     *
     * This dialog has two dismiss flows:
     * 1. user clicks on the positive button that opens [AutoUploadPreferenceActivity]
     * 2. user clicks on the negative button and the dialog is dismissed right away
     *
     * in both cases the dialog is dismissed with [dismissAllowingStateLoss]
     */
    companion object {
        const val TAG = "StoragePermissionRevokedDialog"

        @JvmStatic
        fun newInstance() = StoragePermissionRevokedDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set here and on the builder, so back presses and outside taps never close the dialog.
        // Only the two buttons dismiss it.
        isCancelable = false
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.cloud_autobackup_storage_permission_revoked_title)
            .setMessage(R.string.cloud_autobackup_storage_permission_revoked_description)
            .setCancelable(false)
            .setNegativeButton(R.string.cloud_autobackup_storage_permission_revoked_negative_button) { _, _ ->
                dismissAllowingStateLoss()
            }.setPositiveButton(R.string.cloud_autobackup_storage_permission_revoked_positive_button) { _, _ ->
                val activity = requireActivity()
                startActivity(AutoUploadPreferenceActivity.getIntent(activity, null))
                // dismissAllowingStateLoss avoids an IllegalStateException if the activity's state
                // has already been saved, for example when the started activity is coming to the
                // front.
                dismissAllowingStateLoss()
            }
        return builder.create()
    }
}
