/*
 * Shows one onboarding page. The model travels in the fragment arguments, so it survives
 * recreation, and onCreateView reads it back to load the image with Glide and set the text.
 */
package com.meltarix.portal.android.onlinestorage.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingPage : Fragment() {
    lateinit var model: OnboardingPageModel

    companion object {
        const val KEY_MODEL: String = "KEY_MODEL"

        fun getInstance(model: OnboardingPageModel): OnboardingPage = OnboardingPage().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_MODEL, model)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This throws if the fragment was created without getInstance, because the arguments would
        // then be absent or lack the model.
        model = requireArguments()[KEY_MODEL] as OnboardingPageModel
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding_page, container, false)
        // Both disk and memory caching are switched off, so every view creation decodes the
        // drawable again.
        Glide.with(view)
            .load(model.largeImage)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .fitCenter()
            .into(view.findViewById(R.id.image))

        val tv: TextView = view.findViewById<TextView>(R.id.text)!!
        // getText keeps any styling that the string resource contains.
        tv.text = getText(model.text)

        return view
    }
}
