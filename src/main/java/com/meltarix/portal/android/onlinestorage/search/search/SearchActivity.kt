/*
 * Hosts the search screen. It injects its dependencies, sets up an edge-to-edge window, inflates
 * the resource-browser layout and adds a SearchFragment for the resource id from the start intent,
 * or for the root alias when the intent has none. Both system back and the toolbar home button
 * finish the activity. Each resume logs a screen-view analytics event.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import javax.inject.Inject

class SearchActivity : AppCompatActivity() {

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var analyticsHelper: SearchAnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onResume, which uses analyticsHelper; a lateinit field read
        // before injection throws.
        ComponentProvider.getApplicationComponent().inject(this)
        
        // Hook AM.X Edge-to-Edge: enables full bleed with themed brand status bar
        enableEdgeToEdge(statusBarStyle = AmxEdgeToEdge.brandedStatusBar(this))

        val window = window
        // Lets content draw behind the system bars; the toolbar inset listener in setupToolbar
        // then pads for them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Make status bar and navigation bar completely transparent for edge-to-edge
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists only from API 30, so API 28–29 fall back
            // to SHORT_EDGES.
            val layoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The guard skips a redundant update. Reassigning window.attributes is what applies
            // the changed cutout mode, because editing the returned LayoutParams alone does not.
            if (window.attributes.layoutInDisplayCutoutMode != layoutMode) {
                window.attributes.layoutInDisplayCutoutMode = layoutMode
                window.attributes = window.attributes
            }
        }

        // Disable contrast enforcement for true edge-to-edge appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            window.isStatusBarContrastEnforced = false
            @Suppress("DEPRECATION")
            window.isNavigationBarContrastEnforced = false
        }
        // The layout must be set before the findViewById calls for root and the toolbar below.
        setContentView(R.layout.cloud_activity_resourcebrowser)

        // Activate WindowInsets compat dispatch on the root view
        val rootView = findViewById<View>(R.id.root)
        // Nothing is installed when the layout has no view with id root.
        if (rootView != null) {
            ViewGroupCompat.installCompatInsetsDispatch(rootView)
        }

        val resourceId: String = getResourceIdFromBundle()

        handleBackPress()
        setupToolbar()

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment tagged "SearchFragment", and adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SearchFragment.newInstance(resourceId), "SearchFragment")
                    .commit()
        }
    }

    private fun handleBackPress() {
        val backDispatcher: OnBackPressedDispatcher = onBackPressedDispatcher
        // The callback is enabled and tied to this activity's lifecycle. Back always finishes the
        // activity instead of popping any back stack.
        backDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so a screen view is logged
        // each time.
        trackActivityPi()
    }

    private fun trackActivityPi() {
        analyticsHelper.logScreenViewEvent()
    }

    private fun getResourceIdFromBundle(): String {
        val bundle = intent.extras
        // The branch depends on the key being present; getStartIntent always stores a non-null
        // String under it.
        return if (bundle != null && bundle.containsKey(RESOURCE_ID_KEY)) {
            bundle.getString(RESOURCE_ID_KEY)!!
        } else {
            // Without an id, the search is scoped to the root alias.
            SmartDriveCommunicator.getAliases().root
        }
    }

    private fun setupToolbar() {
        // If the layout has no toolbar, no support action bar is set and the null check below
        // skips its setup.
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        toolbar?.apply {
            // Pad toolbar for the system bar and display cutout insets
            setPaddingInsetUpdateListener(
                insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                sides = InsetsSides.Horizontal + InsetsSides.Top,
                shouldConsumeInsets = true
            )
            setSupportActionBar(this)
        }
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeButtonEnabled(true)
            // A null indicator makes the action bar use the theme's default up indicator.
            actionBar.setHomeAsUpIndicator(null)
            // The description reads "close" because home finishes the activity, as handled in
            // onOptionsItemSelected.
            actionBar.setHomeActionContentDescription(R.string.close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returning false even after finishing lets normal menu handling go on, for example in
        // fragments.
        return false
    }

    companion object {

        const val CODE_SEARCH = 105

        /**
         * Shared by getStartIntent and getResourceIdFromBundle; both must use the same key.
         */
        private const val RESOURCE_ID_KEY = "RESOURCE_ID_KEY"

        /**
         * Starts the search with no result expected.
         */
        fun startActivity(activity: Activity, resourceId: String) {
            val intent = getStartIntent(activity, resourceId)
            activity.startActivity(intent)
        }

        fun getStartIntent(context: Context, resourceId: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(RESOURCE_ID_KEY, resourceId)
            return intent
        }
    }
}
