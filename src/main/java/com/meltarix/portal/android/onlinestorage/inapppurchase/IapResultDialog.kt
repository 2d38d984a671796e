/*
 * Shows a non-cancelable purchase result dialog with an OK button and a looping Lottie icon.
 * onCreateDialog inflates the layout, wires the button and icon, wraps the view in an AlertDialog
 * and gives its window a rounded background through a theme overlay.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.applyColorFilters

class IapResultDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because setView on the AlertDialog attaches it later.
        val dialogBinding =
            LayoutInflater.from(context).inflate(R.layout.cloud_dialog_purchase_result, null)

        val okButton = dialogBinding.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)
        okButton?.setOnClickListener {
            // This dialog is the fragment's dialog property, read when the button is clicked, not
            // the local val declared below.
            dialog?.dismiss()
        }

        val icon = dialogBinding.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)
        icon?.apply {
            applyColorFilters()
            repeatCount = LottieDrawable.INFINITE
            // In landscape the icon is GONE and takes no space; every other orientation shows it.
            visibility = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    View.GONE
                }
                else -> View.VISIBLE
            }
        }

        // Set on the fragment, so back presses and outside touches cannot close it; only the OK
        // button does.
        isCancelable = false

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding)
            .create()

        // The overlay supplies the corner size used when the background drawable is resolved.
        val cornerRadiusThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize)
        dialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                cornerRadiusThemeWrapper,
                R.drawable.cloud_backup_dialog_background
            )
        )

        return dialog
    }

    companion object {
        const val TAG = "IapResultDialog"

        @JvmStatic
        fun newInstance(): IapResultDialog {
            return IapResultDialog()
        }
    }
}
