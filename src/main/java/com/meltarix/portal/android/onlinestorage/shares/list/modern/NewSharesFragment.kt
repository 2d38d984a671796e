/*
 * Shows the shares list as a Compose screen inside a fragment that the host activity treats as one
 * of its tabs. onCreate reads launch params from the required arguments, or builds default params
 * when the key is absent, and sets the view model's tab only on first creation. It then collects
 * one-off view model events while the fragment is started. Host tab callbacks become view model
 * actions. A selection may launch the resource browser once for a requested resource, and the
 * params are then rewritten so that resource is not opened again.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Action
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares.Event
import com.meltarix.portal.android.onlinestorage.utils.HostHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NewSharesFragment : Fragment(), HostTabSelectionListener, Tagable {

    @Inject
    lateinit var viewModelFactory: SharesViewModelFactory

    /**
     * Built lazily from the injected factory, so the first read must come after the injection in
     * onAttach or the lateinit factory throws.
     */
    internal val viewModel: SharesViewModel by viewModels { viewModelFactory }

    private lateinit var params: SharesFragmentLaunchParams

    private var hostActivityApi: HostActivityApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity does not implement HostActivityApi, so later calls on it use safe
        // access and do nothing.
        hostActivityApi = activity as? HostActivityApi

        params = if (requireArguments().containsKey(LAUNCH_PARAMS)) {
            requireArguments().getParcelable<Parcelable>(LAUNCH_PARAMS) as SharesFragmentLaunchParams
        } else {
            SharesFragmentLaunchParams()
        }

        // Runs only on a fresh start; after recreation the view model already holds a tab, and
        // forcing the launch tab again would override the user's choice.
        if (savedInstanceState == null) {
            // For example, selectSharedWithMeTab = true sends the shared-with-me tab position.
            val requestedTabPosition = if (params.selectSharedWithMeTab) {
                SharesOptions.SHARED_WITH_ME_TAB.position
            } else {
                SharesOptions.SHARED_BY_ME_TAB.position
            }
            viewModel.onAction(Action.TabSelected(requestedTabPosition))
        }

        // flowWithLifecycle pauses collection below STARTED and resumes when the fragment is
        // started again, so events are only handled while the fragment is started.
        viewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    Event.NoOp -> Unit
                    is Event.ScrollToTop -> {
                        // Only the most recently added child is asked to scroll; with no children,
                        // or a last child that is not a ShareNavListener, nothing happens.
                        childFragmentManager.fragments.lastOrNull()?.let { fragment ->
                            (fragment as? ShareNavListener)?.onItemReselected()
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onItemSelected() {
        // Runs before the view model action; the resource is consumed before the browser launches,
        // so repeated selections do not launch it again.
        openSharedResourceIfRequested()
        setupActionBar()
        viewModel.onAction(Action.OnItemSelected)
    }

    override fun onItemReselected() {
        viewModel.onAction(Action.ScrollToTop)
    }

    override fun onItemUnselected() {
        viewModel.onAction(Action.OnItemUnselected)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before onCreate reads viewModel, because the view model factory is injected
        // here.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content {
        val state by viewModel.state.collectAsStateWithLifecycle()
        LooksTheme {
            // The onAction lambda is remembered with the fragment as its key, so recompositions
            // reuse the same callback.
            SharesMainScreen(
                state = state,
                onAction = remember(this) { { action -> viewModel.onAction(action) } },
            )
        }
    }

    /**
     * Replaces the params and the arguments with params that keep only the tab choice and drop the
     * resource to open, so neither a later selection nor recreation opens it again.
     */
    private fun setAutomaticOpeningOfSharedResourceAsConsumed() {
        params = SharesFragmentLaunchParams(params.selectSharedWithMeTab)
        arguments = Bundle().apply {
            putParcelable(LAUNCH_PARAMS, params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever its request or result code, marks the pending resource as consumed.
        setAutomaticOpeningOfSharedResourceAsConsumed()
    }

    private fun openSharedResourceIfRequested() {
        val openResourceId = params.openResourceId
        if (openResourceId != null) {
            // The name is read before consuming, because consuming rebuilds params without the
            // name and id.
            val openResourceName = params.openResourceName
            setAutomaticOpeningOfSharedResourceAsConsumed()
            ResourceBrowserActivity.startActivityForResult(this, openResourceId, openResourceName)
        }
    }

    private fun setupActionBar() {
        // The hamburger is shown only when HostHelper reports the cloud tab as selected; otherwise
        // the action bar is left as it is.
        if (HostHelper.isCloudTabSelected(hostActivityApi)) {
            hostActivityApi?.showHamburger(true)
        }
    }

    override fun getNavigationTag(): String? {
        return TAG
    }

    companion object {

        const val TAG = "NewSharesFragment"
        /**
         * Bundle key shared by arguments() and onCreate, so both must use the same constant.
         */
        const val LAUNCH_PARAMS = "SHARES_FRAGMENT_LAUNCH_PARAMS"

        @JvmStatic
        fun newInstance(params: SharesFragmentLaunchParams) = NewSharesFragment().apply {
            arguments = Companion.arguments(params)
        }

        fun arguments(
            params: SharesFragmentLaunchParams,
        ) = bundleOf(LAUNCH_PARAMS to params)
    }
}
