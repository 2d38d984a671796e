/*
 * Shows timeline search results with a filter panel above them. startActivity packs optional
 * search params, a flag for showing the params dialog, and a title into the intent. On first
 * creation onCreate lays out an edge-to-edge window and toolbar, then adds a TimelineFragment for
 * the results and a TimelineSearchFilterFragment for the filter, both given the same params. The
 * toolbar filter item shows or hides the filter fragment and logs start or end events. onResume
 * logs a screen view chosen by the dialog flag.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class TimelineSearchResultsActivity : BaseActivity() {

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var timelineAnalyticsHelper: TimelineAnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of analytics or timelineAnalyticsHelper, which are
        // lateinit.
        ComponentProvider.getApplicationComponent().inject(this)
        enableEdgeToEdge(AmxEdgeToEdge.brandedStatusBar(this))
        val window: Window = this.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent bars let the content draw behind the status and navigation bars, with insets
        // handled by the views.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Display cutout mode exists from API 28. API 30 and up uses ALWAYS and API 28–29 uses
        // SHORT_EDGES. The attributes are reapplied only when the mode differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val mode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS else WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            val attrs = window.attributes
            if (attrs.layoutInDisplayCutoutMode != mode) {
                attrs.layoutInDisplayCutoutMode = mode
                window.setAttributes(attrs)
            }
        }
        // From API 29 the system contrast scrims are turned off so the transparent bars stay fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_timeline_search_results)
        // Installs compat insets dispatch on the root view so child views receive window insets
        // the same way on every API level.
        findViewById<View?>(R.id.root)?.let {
            ViewGroupCompat.installCompatInsetsDispatch(it)
        }
        setupToolbar()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeActionContentDescription(R.string.close)
        }
        // Without the extra, both fragments receive null params.
        val timelineSearchParams: TimelineSearchParams? = if (intent.hasExtra(SEARCH_PARAMS_EXTRA)) {
            intent.getParcelableExtra<Parcelable?>(SEARCH_PARAMS_EXTRA) as TimelineSearchParams?
        } else {
            null
        }
        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // Defaults to false when the extra is absent, though startActivity always writes it.
            val showSearchParamsDialog = intent.getBooleanExtra(SHOW_SEARCH_PARAMS_DIALOG, false)
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    TimelineFragment.newInstance(TimelineType.TIMELINE_SEARCH, timelineSearchParams),
                    "SearchFragment"
                )
                .commit()
            // This tag must match the lookup in onOptionsItemSelected, or the filter item falls
            // through to super.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.dialog_container,
                    TimelineSearchFilterFragment.newInstance(timelineSearchParams, showSearchParamsDialog),
                    "TimelineSearchDialogFragment"
                )
                .commit()
        }
        // Set on every creation from the intent; a missing title extra gives null.
        supportActionBar?.title = intent.getStringExtra(TITLE_EXTRA)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume. A true flag logs the all photos and videos screen view, and a false
        // flag logs the geo screen view.
        if (intent.getBooleanExtra(SHOW_SEARCH_PARAMS_DIALOG, false)) {
            timelineAnalyticsHelper.logSearchAllPhotosVideosScreenViewEvent()
        } else {
            timelineAnalyticsHelper.logSearchGeoScreenViewEvent()
        }
    }

    /**
     * The event is logged before toggling: START when the filter fragment is hidden, END when it
     * is visible. Any other item, or a missing fragment, goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val timelineSearchDialogFragment = supportFragmentManager.findFragmentByTag("TimelineSearchDialogFragment")
        if (item.itemId == R.id.filter && timelineSearchDialogFragment is TimelineSearchFilterFragment) {
            if (!timelineSearchDialogFragment.isVisible) {
                analytics.logEvent(TrackerSection.TIMELINE_FILTER_START_CLICKED)
            } else {
                analytics.logEvent(TrackerSection.TIMELINE_FILTER_END_CLICKED)
            }
            timelineSearchDialogFragment.toggleVisibility()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val SEARCH_PARAMS_EXTRA = "search_params"
        private const val TITLE_EXTRA = "title"
        private const val SHOW_SEARCH_PARAMS_DIALOG = "show_search_params_dialog"

        /**
         * JvmStatic exposes this to Java callers. searchParams is put only when non-null, so
         * hasExtra in onCreate is false in that case. The dialog flag defaults to true.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            searchParams: TimelineSearchParams? = null,
            showSearchParamsDialog: Boolean = true,
            title: String
        ) {
            val intent = Intent(context, TimelineSearchResultsActivity::class.java)
            searchParams?.let { intent.putExtra(SEARCH_PARAMS_EXTRA, it) }
            intent.putExtra(SHOW_SEARCH_PARAMS_DIALOG, showSearchParamsDialog)
            context.startActivity(intent.putExtra(TITLE_EXTRA, title))
        }
    }
}
