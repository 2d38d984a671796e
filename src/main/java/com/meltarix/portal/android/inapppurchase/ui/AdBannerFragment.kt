/*
 * Shows a Compose AdBanner inside a Fragment, built from four arguments that newInstance writes
 * into the arguments bundle and onCreate reads back into fields. onCreate fails fast if a string
 * is missing or the icon id is zero, so instances should come from newInstance. The click listener
 * is taken from the parent fragment when it implements OnBannerClickListener and is passed to the
 * banner when the view is created.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.meltarix.portal.android.looksui.LooksTheme

internal class AdBannerFragment : Fragment() {
    private var title: String = ""
    private var detail: String = ""
    private var clickableFooter: String = ""
    private var iconResId: Int = 0
    /**
     * Set in onCreate only when the parent fragment implements OnBannerClickListener; otherwise it
     * stays unset and reading it in onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: OnBannerClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            title = checkNotNull(getString(EXTRA_TITLE))
            detail = checkNotNull(getString(EXTRA_DETAIL))
            clickableFooter = checkNotNull(getString(EXTRA_CLICKABLE_FOOTER))
            // Bundle.getInt returns 0 for an absent key, so this check rejects both a missing icon
            // id and an explicit 0.
            iconResId = getInt(EXTRA_ICON_RES_ID).also { check(it != 0) }
        }
        (parentFragment as? OnBannerClickListener)?.let { callback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        LooksTheme {
            // toArgb packs the theme surface colour as 0xAARRGGBB; the shifts split it into
            // channels and Color.argb rebuilds the same int, e.g. 0xFF112233 gives alpha 0xFF, red
            // 0x11, green 0x22, blue 0x33.
            AdBanner(
                iconResId = iconResId,
                title = title,
                detail = detail,
                clickableFooter = clickableFooter,
                backgroundColor = LooksTheme.colors.surface.toArgb().let { surfaceColor ->
                    Color.argb(
                        (surfaceColor shr 24) and 0xFF,
                        (surfaceColor shr 16) and 0xFF,
                        (surfaceColor shr 8) and 0xFF,
                        surfaceColor and 0xFF
                    )
                },
                clickCallback = callback
            )
        }
    }

    companion object {
        const val TAG = "AdBannerFragment"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DETAIL = "detail"
        private const val EXTRA_CLICKABLE_FOOTER = "clickable_footer"
        private const val EXTRA_ICON_RES_ID = "icon_res_id"

        fun newInstance(
            iconResId: Int,
            title: String,
            detail: String,
            clickableFooter: String,
        ) = AdBannerFragment().apply {
            // The keys must match the ones onCreate reads, and every value must be present for its
            // checks to pass.
            arguments = bundleOf(
                EXTRA_ICON_RES_ID to iconResId,
                EXTRA_TITLE to title,
                EXTRA_DETAIL to detail,
                EXTRA_CLICKABLE_FOOTER to clickableFooter
            )
        }
    }
}
