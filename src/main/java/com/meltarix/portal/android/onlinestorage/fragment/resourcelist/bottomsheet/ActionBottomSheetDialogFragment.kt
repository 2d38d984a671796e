/*
 * Builds a bottom sheet dialog from a menu layout, hides some entries according to a mode passed
 * in the arguments, and reports each tapped entry to the parent fragment by its view id.
 * newInstance stores the mode's int value in a new Bundle; onCreateDialog reads it back, wires the
 * click listeners, sets the content view, hides entries for the mode, then opens the sheet fully
 * expanded. The parent fragment must implement OnEntryClickListener by the time the dialog is
 * created, or creation fails with an exception.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Re-evaluated on every access; throws IllegalArgumentException when there is no parent
     * fragment or it does not implement the interface.
     */
    private val onClickListener: OnEntryClickListener
        get() {
            val parentFragment = parentFragment
            if (parentFragment is OnEntryClickListener) {
                return parentFragment
            }
            throw IllegalArgumentException("ParentFragment has to implement onClickListener")
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val inflatedView = View.inflate(context, R.layout.cloud_bottom_navigation_dialog, null)
        setOnClickListeners(inflatedView)
        dialog.setContentView(inflatedView)

        // The parent exists only after setContentView, when the dialog has placed the view inside
        // its coordinator layout; its CoordinatorLayout.LayoutParams carry the sheet's behavior.
        val parent = inflatedView.parent as View
        val layoutParams: ViewGroup.LayoutParams = parent.layoutParams
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        // A missing key falls back to NO_MODE (-1); every mode other than TIMELINE and FILES takes
        // the else branch below.
        val state = ActionBottomSheetMode.fromValue(requireArguments().getInt(KEY_BOTTOM_SHEET_MODE, NO_MODE))
        when (state) {
            ActionBottomSheetMode.TIMELINE -> {
                // We don't offer a import document, scan document and new folder in timeline
                inflatedView.findViewById<View>(R.id.menu_scan_document).visibility = View.GONE
                inflatedView.findViewById<View>(R.id.menu_new_folder).visibility = View.GONE
                inflatedView.findViewById<View>(R.id.menu_import_document).visibility = View.GONE
            }
            ActionBottomSheetMode.FILES -> {
                //We don't offer import photos in files
                inflatedView.findViewById<View>(R.id.menu_import_photo).visibility = View.GONE
            }
            else -> {
                // Any other mode hides scan document and import photo but keeps new folder and
                // import document.
                inflatedView.findViewById<View>(R.id.menu_scan_document).visibility = View.GONE
                inflatedView.findViewById<View>(R.id.menu_import_photo).visibility = View.GONE
            }
        }

        // Expanded state with peek height 0 opens the sheet fully instead of at a partial height.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
        return dialog
    }

    private fun setOnClickListeners(inflatedView: View) {
        val root = inflatedView.findViewById<ViewGroup>(R.id.bottom_sheet_navigation_root)
        // Resolved once before the loop, so a parent without the interface fails while the dialog
        // is built, not on the first tap.
        val onClickListener = onClickListener
        // Only direct children of the root get listeners, and the id reported is that child's id,
        // which the parent matches against the menu ids.
        for (currentView in root.children) {
            currentView.setOnClickListener { view ->
                onClickListener.onClickBottomSheet(view.id)
            }
        }
    }

    interface OnEntryClickListener {
        fun onClickBottomSheet(viewId: Int)
    }

    companion object {

        private const val KEY_BOTTOM_SHEET_MODE = "bottom_sheet_mode"
        private const val NO_MODE = -1

        @JvmField
        val TAG: String = ActionBottomSheetDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(mode: ActionBottomSheetMode): ActionBottomSheetDialogFragment {
            val actionBottomSheetDialogFragment = ActionBottomSheetDialogFragment()
            val bundle = Bundle()
            // The mode travels as its int value and is turned back into an enum with fromValue in
            // onCreateDialog.
            bundle.putInt(KEY_BOTTOM_SHEET_MODE, mode.value)
            actionBottomSheetDialogFragment.arguments = bundle
            return actionBottomSheetDialogFragment
        }
    }
}
