/*
 * Drives the onboarding pager: onCreate builds the view model, onCreateView finds the views, and
 * initViews wires the adapter, a page listener, both buttons and a row of indicator dots. Each
 * page change updates the dots and swaps Next for Login on the last page. Login hands the hosting
 * activity to the view model to end onboarding. The views are lateinit fields, so initViews may
 * only run after they have been found.
 */
package com.meltarix.portal.android.onlinestorage.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingFragment : Fragment() {

    lateinit var adapter: OnboardingAdapter

    private lateinit var viewModel: OnboardingViewModel

    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicatorViewGroup: ViewGroup
    private lateinit var btnNext: Button
    private lateinit var btnLogin: Button

    companion object {
        fun getInstance() = OnboardingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = ComponentProvider.getApplicationComponent()
        viewModel = OnboardingViewModel(applicationComponent.hostApi, NavigationStore(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding, container, false)
        viewPager = view.findViewById(R.id.cloud_viewpager)
        pageIndicatorViewGroup = view.findViewById(R.id.viewgroup_indicator)
        btnNext = view.findViewById(R.id.btn_next)
        btnLogin = view.findViewById(R.id.btn_login)

        initViews()

        return view
    }

    private fun initViews() {
        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // restored together with it.
        adapter = OnboardingAdapter(childFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
                updateButtons(position)
            }
        })

        btnNext.setOnClickListener {
            // This is an animated step one page forward, and updateButtons hides Next on the last
            // page.
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        btnLogin.setOnClickListener {
            viewModel.endOnboarding(requireActivity())
        }

        // The listener is not called for the page that is shown first, so the dots and buttons are
        // set for index 0 by hand.
        initPageIndicator(adapter.count)
        updatePageIndicator(0)
        updateButtons(0)
    }

    private fun updateButtons(selectedIndex: Int) {
        // With three pages, only index 2 shows Login and hides Next.
        val isLastPage: Boolean = selectedIndex == adapter.count - 1
        btnLogin.visibility = if (isLastPage) View.VISIBLE else View.GONE
        btnNext.visibility = if (isLastPage) View.GONE else View.VISIBLE
    }

    private fun updatePageIndicator(selectedIndex: Int) {
        for (i in 0 until pageIndicatorViewGroup.childCount) {
            val child = pageIndicatorViewGroup.getChildAt(i)
            // For example, on index 1 of three pages the dots get alphas 0.2, 1 and 0.2.
            child.alpha = if (selectedIndex == i) 1F else 0.2F
        }
    }

    private fun initPageIndicator(pageCount: Int) {
        // The group is cleared first so that a recreated view ends up with exactly pageCount dots.
        pageIndicatorViewGroup.removeAllViews()
        for (i in 0 until pageCount) {
            val c = pageIndicatorViewGroup.context
            val imageView = ImageView(c)
            imageView.setImageResource(R.drawable.cloud_onboarding_selection_indicator)
            pageIndicatorViewGroup.addView(imageView)
        }
    }
}
