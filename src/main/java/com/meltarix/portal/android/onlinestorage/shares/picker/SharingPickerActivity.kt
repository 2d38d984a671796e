/*
 * Shows a sharing picker for a single Resource as a dialog fragment on top of a transparent,
 * edge-to-edge activity. Callers launch it through either start overload, which puts the resource
 * and the originating screen into intent extras, starts it for a result and applies a slide-up
 * transition. onCreate reads those extras and finishes with RESULT_FAILED when no resource is
 * present; otherwise it shows the dialog under a fixed tag. Tapping the background closes the
 * activity, and onPause plays the slide-down transition once the activity is finishing.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlin.jvm.JvmStatic

class SharingPickerActivity : AccountStateAwareActivity() {

    /**
     * Resolved lazily on first use, so it must not be read before setContentView in onCreate;
     * setupViewListeners is only called after that point.
     */
    private val background by lazyUnsynchronized { findViewById<View>(R.id.background)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)

        enableEdgeToEdge(AmxEdgeToEdge.brandedStatusBar(this))
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // On API 30 and later the window may draw into the cutout on every edge; on API 28 and 29
        // it is limited to the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning window.attributes is what pushes the changed layout params to the
            // window, so it is skipped when the mode already matches.
            if (window.attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
                window.attributes = window.attributes
            }
        }

        // Turning off contrast enforcement keeps the system from adding a scrim behind the
        // transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_sharingpicker)
        findViewById<View>(R.id.background)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        val resource = intent.extras?.getParcelable<Resource>(KEY_RESOURCE)
        val screen = intent.extras?.getSerializable(KEY_SCREEN_ORIGIN) as FileOpenScreen
        if (resource != null) {
            setupViewListeners()

            // On recreation the fragment manager restores the dialog by itself, so adding it again
            // here would show a second copy.
            if (savedInstanceState == null) {
                addSharingPickerFragment(resource, screen)
            }
        } else {
            setResult(RESULT_FAILED)
            finish()
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Found by the same tag that addSharingPickerFragment uses when showing the dialog.
        val fragment = supportFragmentManager.findFragmentByTag(SHARING_PICKER_FRAGMENT_TAG)
        if (fragment is OnEnterAnimationCompleteListener) {
            fragment.onEnterAnimationCompleted()
        }
    }

    private fun addSharingPickerFragment(
        resource: Resource,
        screen: FileOpenScreen
    ) {
        val accountId = getAccountId()

        SharingPickerDialogFragment.newInstance(accountId, resource, screen)
            .show(supportFragmentManager, SHARING_PICKER_FRAGMENT_TAG)
    }

    private fun setupViewListeners() {
        background.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        // Checking isFinishing limits the exit animation to real closes, not pauses from
        // backgrounding or recreation.
        if (isFinishing) {
            setTransitions(this)
        }
    }

    companion object {
        const val REQUEST_CODE_EDIT_SHARE = 17
        const val SHARING_PICKER_FRAGMENT_TAG = "SharingPickerFragmentTag"
        const val KEY_RESOURCE = "key_resource"
        const val KEY_SCREEN_ORIGIN = "key_screen_origin"

        // Result code set when no resource was passed to the picker.
        const val RESULT_FAILED = 5

        @JvmStatic
        fun start(
            fragment: Fragment,
            resource: Resource?,
            screen: FileOpenScreen,
            requestCode: Int
        ) {
            val sharingIntent =
                Intent(fragment.context, SharingPickerActivity::class.java).apply {
                    putExtra(KEY_RESOURCE, resource)
                    putExtra(KEY_SCREEN_ORIGIN, screen)
                }

            // The transition is overridden right after starting, so the picker slides in from the
            // bottom.
            fragment.startActivityForResult(sharingIntent, requestCode, null)
            setTransitions(fragment.requireActivity())
        }

        @JvmStatic
        fun start(
            activity: Activity,
            resource: Resource?,
            screen: FileOpenScreen,
            requestCode: Int
        ) {
            val sharingIntent =
                Intent(activity, SharingPickerActivity::class.java).apply {
                    putExtra(KEY_RESOURCE, resource)
                    putExtra(KEY_SCREEN_ORIGIN, screen)
                }

            activity.startActivityForResult(sharingIntent, requestCode, null)
            setTransitions(activity)
        }

        /**
         * Shared by both start overloads for entering and by onPause for leaving, so the slide
         * direction stays the same in both.
         */
        private fun setTransitions(activity: Activity) {
            activity.overridePendingTransition(
                R.anim.cloud_slide_in_bottom,
                R.anim.cloud_slide_out_bottom
            )
        }
    }
}
