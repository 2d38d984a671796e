/*
 * Shows the onboarding pages in a ViewPager with a row of indicator dots and Next and Login
 * buttons. onCreateView binds the views, then initViews attaches the adapter, the page listener
 * and the click handlers. It also builds one dot per adapter page and syncs the dots and buttons
 * to page 0. After that, every page change flows through onPageSelected. Next moves one page
 * ahead, and Login, visible only on the last page, passes control to
 * OnboardingViewModel.endOnboarding. onViewCreated ties both buttons' margins to system bar and
 * cutout insets.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.onboarding.OnboardingAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.Rect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import javax.inject.Inject

class OnboardingFragment : Fragment() {

    @Inject
    internal lateinit var onboardingViewModelFactory: OnboardingViewModelFactory

    private lateinit var viewModel: OnboardingViewModel
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicatorViewGroup: ViewGroup
    private lateinit var btnNext: Button
    private lateinit var btnLogin: Button

    lateinit var adapter: OnboardingAdapter

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means onboardingViewModelFactory is already set when
        // onCreate reads it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = onboardingViewModelFactory
        // Because the provider is scoped to this fragment, the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding, container, false)
        viewPager = view.findViewById(R.id.cloud_viewpager)
        pageIndicatorViewGroup = view.findViewById(R.id.viewgroup_indicator)
        btnNext = view.findViewById(R.id.btn_next)
        btnLogin = view.findViewById(R.id.btn_login)
        initViews()

        return view
    }

    private fun initViews() {
        val childFragmentManager = childFragmentManager
        // The pages are fragments nested inside this fragment, so they use the child manager.
        adapter = OnboardingAdapter(childFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // not implemented
            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
                updateButtons(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // not implemented
            }
        })

        btnNext.setOnClickListener {
            // Next is hidden on the last page, so in practice this only runs when a following page
            // exists.
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }

        btnLogin.setOnClickListener {
            // requireActivity throws if the fragment is detached. endOnboarding starts the login
            // screen and finishes this activity.
            val context = requireActivity()
            viewModel.endOnboarding(context)
        }

        // The dots have to exist before updatePageIndicator runs, because it walks the group's
        // children.
        initPageIndicator(adapter.count)
        updatePageIndicator(0)
        updateButtons(0)
    }

    private fun updateButtons(position: Int) {
        // With 3 pages, position 2 shows Login and hides Next, while positions 0 and 1 show Next
        // only. The two buttons are never visible together. With 0 pages, position 0 is not -1, so
        // Next is shown.
        val visibility = if (position == adapter.count - 1) View.VISIBLE else View.GONE
        btnLogin.visibility = visibility
        btnNext.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun updatePageIndicator(position: Int) {
        val count = pageIndicatorViewGroup.childCount
        for (i in 0 until count) {
            // For position 1 of 3 dots, the alphas become 0.2, 1.0 and 0.2.
            val alpha = if (position == i) 1.0f else 0.2f
            pageIndicatorViewGroup.getChildAt(i).alpha = alpha
        }
    }

    private fun initPageIndicator(count: Int) {
        // Clears any children the layout already holds, so the dot count equals the adapter's page
        // count.
        pageIndicatorViewGroup.removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(pageIndicatorViewGroup.context).apply {
                setImageResource(R.drawable.cloud_onboarding_selection_indicator)
            }
            pageIndicatorViewGroup.addView(imageView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a 24dp spacer in pixels and gives it to both buttons together with the system bar
        // and cutout inset types.
        val margin = DeviceUtils.dpToPx(requireContext(), 24f)
        val windowInsetTypes = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        val amxRect = Rect(margin)
        btnNext.setMarginInsetUpdateListener(windowInsetTypes, spacer = amxRect)
        btnLogin.setMarginInsetUpdateListener(windowInsetTypes, spacer = amxRect)
    }

    companion object {
        fun getInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }
}
