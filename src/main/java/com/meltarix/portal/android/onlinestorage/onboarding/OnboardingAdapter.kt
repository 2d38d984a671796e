/*
 * Supplies the onboarding pager with one page fragment for each entry in a fixed list of three
 * image and text resource pairs, shown in list order.
 */
package com.meltarix.portal.android.onlinestorage.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val pageModels: List<OnboardingPageModel> = listOf(
        OnboardingPageModel(R.drawable.cloud_onboarding_step01, R.string.cloud_onboarding_page1),
        OnboardingPageModel(R.drawable.cloud_onboarding_step02, R.string.cloud_onboarding_page2),
        OnboardingPageModel(R.drawable.cloud_onboarding_step03, R.string.cloud_onboarding_page3)
    )

    /**
     * The pager passes positions from 0 to getCount() - 1, and each call builds a new page
     * carrying the model at that index.
     */
    override fun getItem(position: Int): Fragment {
        return OnboardingPage.getInstance(pageModels[position])
    }

    override fun getCount(): Int {
        return pageModels.size
    }
}
