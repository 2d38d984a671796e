package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Splits a file's name into the editable base name and its extension for the rename dialog, and
 * joins them again. Folders are edited as a whole.
 */
class FileRenameUiLogic {

    fun setUiState(currentName: String, isContainer: Boolean, nameField: EditText, extensionView: TextView) {
        val dot = currentName.lastIndexOf('.')
        if (isContainer || dot <= 0) {
            nameField.setText(currentName)
            extensionView.text = ""
            extensionView.visibility = View.GONE
        } else {
            nameField.setText(currentName.substring(0, dot))
            extensionView.text = currentName.substring(dot)
            extensionView.visibility = View.VISIBLE
        }
        nameField.setSelection(nameField.text.length)
    }

    /** The edited base name with the unchanged extension. */
    fun getFullName(nameField: EditText, extensionView: TextView): String =
        nameField.text.toString().trim() + extensionView.text.toString()
}
