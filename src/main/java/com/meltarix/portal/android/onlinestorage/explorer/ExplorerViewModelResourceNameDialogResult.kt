/*
 * Routes the outcome of the resource name dialog. A rename success calls rename with the resource
 * and its new name, an error is published to renameError, and a creation success creates a folder
 * with the name.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult

internal suspend fun ExplorerViewModel.resourceNameDialogResult(resourceNameDialogResult: ResourceNameDialogResult) {
    when (resourceNameDialogResult) {
        is ResourceNameDialogResult.SuccessRenaming -> rename(
            resourceToRename = resourceNameDialogResult.resourceToRename,
            newName = resourceNameDialogResult.newName
        )
        is ResourceNameDialogResult.Error -> renameError.value = resourceNameDialogResult.error
        is ResourceNameDialogResult.SuccessCreating -> createFolder(resourceNameDialogResult.newName)
    }
}
