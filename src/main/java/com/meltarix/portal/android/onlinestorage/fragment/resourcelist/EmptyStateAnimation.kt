package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * The animation of an empty state: a Lottie file from res/raw (played once or looped), or an
 * animated vector drawable.
 */
sealed class EmptyStateAnimation(open val animationResource: Int) {

    data class LottieAnimation @JvmOverloads constructor(
        @RawRes override val animationResource: Int,
        val shouldLoop: Boolean = false
    ) : EmptyStateAnimation(animationResource)

    data class VectorDrawableAnimation(
        @DrawableRes override val animationResource: Int
    ) : EmptyStateAnimation(animationResource)
}
