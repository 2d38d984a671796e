package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * What the name dialog ([ResourceNameDialogFragment]) ended with.
 */
sealed class ResourceNameDialogResult {
    data class SuccessRenaming(val resourceToRename: Resource, val newName: String) : ResourceNameDialogResult()
    data class SuccessCreating(val newName: String) : ResourceNameDialogResult()
    data class Error(val error: ResourceNameError) : ResourceNameDialogResult()
}
