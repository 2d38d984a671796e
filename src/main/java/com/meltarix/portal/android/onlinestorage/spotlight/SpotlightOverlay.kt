/*
 * Shows one spotlight as a dialog over its parent fragment, built from the spotlight that
 * newInstance stores in its arguments. SpotlightOverlayParameters supplies the layout, the cutout
 * background, the text margin and the bubble shape. Taps on the icon area or the text dismiss the
 * dialog and report the spotlight to the parent through Callback, while taps elsewhere on the
 * layout only dismiss it.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import javax.inject.Inject

/**
 * This fragment provides the spotlight overlay view.
 */
class SpotlightOverlay : DialogFragment() {

    @Inject
    internal lateinit var analytics: Analytics

    private lateinit var callback: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection and the callback lookup happen here because DialogFragment creates its dialog
        // before onCreateView, which uses both analytics and callback.
        ComponentProvider.getApplicationComponent().inject(this)
        // The parent fragment must implement Callback; any other parent, or none at all, makes
        // this cast throw.
        callback = parentFragment as Callback
        return Dialog(requireActivity(), R.style.Cloud_Spotlight_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needs the arguments set by newInstance; without them, requireArguments throws.
        val spotlight = requireArguments().getSerializable(EXTRA_SPOTLIGHT_NAME) as SpotlightManager.Spotlight

        if (spotlight == SpotlightManager.Spotlight.GEO_SEARCH) {
            analytics.logEvent(TrackerSection.TIMELINE_SEARCH_HINT_SHOWN)
        }

        val parameters = SpotlightOverlayParameters(requireContext(), spotlight)

        // The inflated layout gets the cutout drawable as the background of its root view.
        val spotlightLayout = inflater.cloneInContext(context).inflate(parameters.layoutRes, container, false)
        spotlightLayout.findViewById<View>(R.id.root).background = parameters.cutoutDrawable

        spotlightLayout.findViewById<View>(R.id.icon_area).setOnClickListener {
            dismissAllowingStateLoss()
            callback.onSpotlightClicked(spotlight)
        }

        val spotlightText = spotlightLayout.findViewById<TextView>(R.id.text)
        parameters.setBottomMarginForText(spotlightText)
        spotlightText.setOnClickListener {
            dismissAllowingStateLoss()
            callback.onSpotlightClicked(spotlight)
        }

        val spotlightTextShape = parameters.bubbleShape
        // The fill is created for the text view's elevation, so themes with elevation overlays
        // tint it; the bubble shape from the parameters is applied next.
        val spotlightTextBackground = MaterialShapeDrawable.createWithElevationOverlay(spotlightText.context, spotlightText.elevation)
        spotlightTextBackground.shapeAppearanceModel = spotlightTextShape
        spotlightText.background = spotlightTextBackground

        // Taps outside the icon area and the text close the overlay without calling the callback.
        spotlightLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return spotlightLayout
    }

    interface Callback {
        fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight)
    }

    companion object {
        private const val EXTRA_SPOTLIGHT_NAME = "extra_spotlight_name"

        const val TAG = "SpotlightOverlay"

        /**
         * Stores the enum as a Serializable argument, so the spotlight is restored when the
         * fragment is recreated.
         */
        fun newInstance(spotlight: SpotlightManager.Spotlight): SpotlightOverlay {
            return SpotlightOverlay().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_SPOTLIGHT_NAME, spotlight)
                }
            }
        }
    }
}
