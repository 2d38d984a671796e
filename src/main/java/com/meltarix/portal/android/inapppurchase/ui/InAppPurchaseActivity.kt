/*
 * Hosts the in-app purchase screen. It reads a launch request from the intent extras, builds a DI
 * component from that request plus bundled fallback JSON, and renders Compose UI from the view
 * model's state. Navigation events in that state become Android actions. newInstance writes the
 * request under one of two extra keys that getLaunchParams reads back, so the keys must stay in
 * sync. Injection must happen before viewModel is first read.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.di.InAppPurchaseActivityComponent
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.looksui.LooksTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InAppPurchaseActivity : AppCompatActivity() {

    /**
     * Assigned by InAppPurchaseActivityComponent.inject in onCreate; being lateinit, any earlier
     * read throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InAppPurchaseViewModel by viewModels { viewModelFactory }

    /**
     * Missing extras, neither key present, or a null parcel all end as a failed Result carrying
     * IllegalArgumentException, which onCreate rethrows so the activity fails at launch.
     */
    private fun getLaunchParams(): Result<Params> = runCatching {
        val extras = intent.extras ?: throw IllegalArgumentException("No extras provided")
        val iapLaunchRequest = when {
            // This key is checked first, so if both keys are present the Cocos request is used.
            extras.containsKey("entry_point_data") -> {
                IntentCompat.getParcelableExtra(
                    intent,
                    "entry_point_data",
                    IapLaunchRequest.Cocos::class.java,
                )
            }

            extras.containsKey("facade_data") -> {
                IntentCompat.getParcelableExtra(
                    intent,
                    "facade_data",
                    IapLaunchRequest.Facade::class.java,
                )
            }

            else -> null
        } ?: throw IllegalArgumentException("Entry point intent data must be provided")

        Params(iapLaunchRequest = iapLaunchRequest, fallbackJson = readFallbackJson())
    }

    /**
     * Reads the whole raw resource as a String on the calling thread on every onCreate,
     * recreations included; use closes the reader even if reading throws.
     */
    private fun readFallbackJson(): String {
        return resources.openRawResource(R.raw.fallback_data)
            .bufferedReader()
            .use { it.readText() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchParams = getLaunchParams().getOrThrow()

        // Must come before setContent and any viewModel access, because the viewModels delegate
        // reads viewModelFactory on first access.
        InAppPurchaseActivityComponent(launchParams).inject(this)

        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()

            LooksTheme {
                InAppPurchaseContent(
                    sendAction = viewModel::sendAction,
                    state = state,
                )
            }
        }

        setBackPressListener()

        launchSideEffects()

        // A fresh launch sends InitialLoad, while a recreation with saved state sends
        // RefreshProducts instead of repeating the initial load.
        viewModel.sendAction(
            if (savedInstanceState == null) {
                Action.InitialLoad
            } else {
                Action.RefreshProducts
            },
        )
    }

    private fun launchSideEffects() {
        // Collection is cancelled below STARTED and restarted on return, so events are only acted
        // on while the activity is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged keeps a still-pending event from being handled again when
                // state re-emits for other reasons. Navigated is sent before the event is carried
                // out.
                viewModel.state
                    .map { it.navigationEvent }
                    .distinctUntilChanged()
                    .filter { it != NavigationEvent.None }
                    .collect { event ->
                        viewModel.sendAction(Action.Navigated)

                        when (event) {
                            is NavigationEvent.CloseActivity -> closeActivity(event.result)
                            NavigationEvent.NetworkSettings -> openNetworkSettings()
                            // Going through the dispatcher runs the callback from
                            // setBackPressListener, which sends Exit and finishes.
                            NavigationEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
                            is NavigationEvent.OpenUrl -> Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                                .apply {
                                    // NO_HISTORY keeps the opened viewer out of the back stack
                                    // once the user leaves it.
                                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                }.run { startActivity(this) }

                            is NavigationEvent.LaunchBillingFlow -> event.billingApi.launchBillingFlow(
                                this@InAppPurchaseActivity,
                                event.params,
                            )

                            NavigationEvent.None -> Unit
                        }
                    }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button behaves like back: send Exit, then finish.
        if (item.itemId == android.R.id.home) {
            viewModel.sendAction(Action.Exit)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun closeActivity(result: InAppPurchaseActivityResult) {
        setResult(result.statusCode, result.intent)
        finish()
    }

    /**
     * On API 29 (Q) and above this opens the connectivity panel; older versions open Wi-Fi
     * settings.
     */
    private fun openNetworkSettings() {

        val intent = Intent().apply {
            action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Settings.Panel.ACTION_INTERNET_CONNECTIVITY
            } else {
                Settings.ACTION_WIFI_SETTINGS
            }
        }

        // If no activity can handle the intent, nothing is started, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun setBackPressListener() {
        // Bound to this activity's lifecycle; it replaces default back handling so every back
        // press sends Exit before finishing.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.sendAction(Action.Exit)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, request: IapLaunchRequest): Intent = Intent(
            context,
            InAppPurchaseActivity::class.java,
        ).apply {
            // The key chosen for each request type must match the one getLaunchParams checks for
            // that type.
            val extras = when (request) {
                is IapLaunchRequest.Cocos -> bundleOf("entry_point_data" to request)
                is IapLaunchRequest.Facade -> bundleOf("facade_data" to request)
            }

            putExtras(extras)
        }
    }

    /**
     * Handed to the DI component so it can supply the request and fallback JSON.
     */
    data class Params(
        val iapLaunchRequest: IapLaunchRequest,
        val fallbackJson: String,
    )
}
