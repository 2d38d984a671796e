package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.TargetOperationConflictResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractTargetOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import kotlinx.parcelize.Parcelize

/**
 * A copy or move of resources into a target folder, picked in the target picker. Parcelable, so it
 * can wait in the conflict dialog's arguments while the user decides what to do with the items
 * that already exist in the target.
 *
 * @property conflictingTargetIds the items of the target that have the name of one of the sources
 * @property conflictingSourceIds the sources whose name is taken in the target
 */
@Parcelize
class GenericTargetOperationPerformer(
    val isMove: Boolean,
    val accountId: AccountId,
    val targetResourceId: String,
    val sourceResourceIds: List<String>,
    val conflictingSourceIds: List<String>,
    val conflictingTargetIds: List<String>
) : Parcelable {

    fun showProgressDialog(fragmentManager: FragmentManager, title: String, text: String) {
        IndeterminateProgressDialogFragment.newInstance(title, text)
            .show(fragmentManager, "IndeterminateProgressDialogFragment")
    }

    /**
     * The operation to send: all sources when nothing conflicts or when the items in the way are
     * replaced, only the sources without a conflict when they are skipped. Null when nothing is
     * left to send.
     */
    fun buildOperation(resolution: TargetOperationConflictResolution): AbstractTargetOperation? {
        val sources = when (resolution) {
            TargetOperationConflictResolution.SKIP -> sourceResourceIds - conflictingSourceIds.toSet()
            TargetOperationConflictResolution.OVERWRITE -> sourceResourceIds
        }
        if (sources.isEmpty()) {
            return null
        }
        return if (isMove) {
            MoveResourcesOperation(accountId, targetResourceId, sources.toTypedArray())
        } else {
            CopyResourcesOperation(accountId, targetResourceId, sources.toTypedArray())
        }
    }

    /** The items of the target to move to the trash first, so the sources can take their place. */
    fun itemsToReplace(resolution: TargetOperationConflictResolution): List<String> =
        if (resolution == TargetOperationConflictResolution.OVERWRITE) conflictingTargetIds else emptyList()
}
