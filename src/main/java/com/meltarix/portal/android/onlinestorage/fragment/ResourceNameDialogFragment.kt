package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import javax.inject.Inject

/**
 * Asks for the name of a resource to rename or of a new folder. The outcome, an error for a name
 * the storage refuses included, goes to [ResourceNameDialogEventBus] under the tag the dialog was
 * opened with.
 */
class ResourceNameDialogFragment : DialogFragment() {

    @Inject
    lateinit var resourceNameDialogEventBus: ResourceNameDialogEventBus

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        val resource = BundleCompat.getParcelable(arguments, ARG_RESOURCE, Resource::class.java)
        val eventTag = arguments.getString(ARG_EVENT_TAG).orEmpty()

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.cloud_dialog_resource_name, null)
        val nameField = checkNotNull(view.findViewById<EditText>(R.id.dialog_resource_name))
        if (savedInstanceState == null && resource != null) {
            nameField.setText(resource.name)
            // The name is selected without its extension, so typing replaces only the name.
            val extensionStart = resource.name.lastIndexOf('.')
            nameField.setSelection(0, if (!resource.isContainer && extensionStart > 0) extensionStart else resource.name.length)
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARG_TITLE))
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newName = nameField.text.toString().trim()
                resourceNameDialogEventBus.post(eventTag, result(resource, newName))
            }
            .setNegativeButton(R.string.cloud_alert_abort) { dialog, _ -> dialog.cancel() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_RESOURCE = "resource"
        private const val ARG_EVENT_TAG = "event_tag"

        @JvmStatic
        fun newRenameInstance(context: Context?, resource: Resource, eventTag: String): ResourceNameDialogFragment =
            ResourceNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, context?.getString(R.string.cloud_rename))
                    putParcelable(ARG_RESOURCE, resource)
                    putString(ARG_EVENT_TAG, eventTag)
                }
            }

        @JvmStatic
        fun newCreateFolderInstance(context: Context?, eventTag: String): ResourceNameDialogFragment =
            ResourceNameDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, context?.getString(R.string.cloud_menu_action_folder_new))
                    putString(ARG_EVENT_TAG, eventTag)
                }
            }

        /**
         * A blank name is refused as empty; otherwise the storage's naming rules apply. With a
         * resource the dialog renames it, without one it creates a folder.
         */
        internal fun result(resource: Resource?, newName: String): ResourceNameDialogResult {
            if (newName.isEmpty()) {
                return ResourceNameDialogResult.Error(ResourceNameError.NAME_IS_EMPTY)
            }
            return when (WinNameValidator.getFileNameValidation(newName)) {
                WinNameValidator.FileNameValidation.INVALID_CHARACTERS ->
                    ResourceNameDialogResult.Error(ResourceNameError.NAME_NOT_VALID)
                WinNameValidator.FileNameValidation.TOO_LONG ->
                    ResourceNameDialogResult.Error(ResourceNameError.NAME_TOO_LONG)
                else ->
                    if (resource != null) ResourceNameDialogResult.SuccessRenaming(resource, newName)
                    else ResourceNameDialogResult.SuccessCreating(newName)
            }
        }
    }
}
