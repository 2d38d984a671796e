package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution

/**
 * Tells that items of the same name are already in the target of a copy or move, and asks whether
 * to replace them or to leave those items out. The answer goes to the
 * [TargetOperationConflictResolutionCallback] that showed the dialog (its parent fragment).
 */
class TargetOperationConflictResolutionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val performer = checkNotNull(
            BundleCompat.getParcelable(arguments, ARG_PERFORMER, GenericTargetOperationPerformer::class.java)
        )
        val title = arguments.getString(ARG_TITLE).orEmpty()
        val text = arguments.getString(ARG_TEXT).orEmpty()
        val conflicts = arguments.getInt(ARG_CONFLICTS)
        val resolve = { resolution: TargetOperationConflictResolution ->
            (parentFragment as? TargetOperationConflictResolutionCallback)
                ?.onOperationConflictResolved(performer, title, text, resolution)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cloud_dialog_conflict)
            .setMessage(resources.getQuantityString(R.plurals.cloud_target_operation_conflicts, conflicts, conflicts))
            .setPositiveButton(R.string.cloud_target_operation_conflict_replace) { _, _ -> resolve(TargetOperationConflictResolution.OVERWRITE) }
            .setNeutralButton(R.string.cloud_target_operation_conflict_skip) { _, _ -> resolve(TargetOperationConflictResolution.SKIP) }
            .setNegativeButton(R.string.cloud_alert_abort, null)
            .create()
    }

    interface TargetOperationConflictResolutionCallback {
        fun onOperationConflictResolved(
            performer: GenericTargetOperationPerformer,
            title: String,
            text: String,
            resolution: TargetOperationConflictResolution
        )
    }

    companion object {
        private const val ARG_PERFORMER = "performer"
        private const val ARG_TITLE = "title"
        private const val ARG_TEXT = "text"
        private const val ARG_CONFLICTS = "conflicts"

        @JvmStatic
        fun newInstance(
            performer: GenericTargetOperationPerformer,
            title: String,
            text: String,
            conflicts: Int
        ): TargetOperationConflictResolutionDialogFragment =
            TargetOperationConflictResolutionDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PERFORMER, performer)
                    putString(ARG_TITLE, title)
                    putString(ARG_TEXT, text)
                    putInt(ARG_CONFLICTS, conflicts)
                }
            }
    }
}
