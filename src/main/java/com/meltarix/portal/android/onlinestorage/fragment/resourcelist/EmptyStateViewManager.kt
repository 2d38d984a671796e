/*
 * Drives the empty-state area of a list layout in one of two modes. The classic mode fills a
 * title, a description, a Lottie or vector animation and an action button, and shows only the
 * parts that were given. The compose mode hides those views and renders an EmptyScreen in a
 * ComposeView instead. Both modes pad the container for display cutout and navigation-bar insets
 * and make it visible. The last classic animation is remembered, so callers can ask whether the
 * folder-loading animation is on screen or restart a vector animation.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.ui.common.EmptyScreen
import com.meltarix.portal.android.onlinestorage.ui.common.EmptyScreenState
import com.meltarix.portal.android.onlinestorage.utils.applyColorFilters

@ExcludeFromJacocoGeneratedReport()
class EmptyStateViewManager(layoutOwningEmptyState: View) {

    private val emptyStateView: View = layoutOwningEmptyState.findViewById(R.id.empty_state_container)
    private val emptyStateComposeView: ComposeView = emptyStateView.findViewById(R.id.empty_state_compose_view)
    private val title: TextView = emptyStateView.findViewById(R.id.empty_state_title)
    private val description: TextView = emptyStateView.findViewById(R.id.empty_state_description)
    private val action: Button = emptyStateView.findViewById(R.id.empty_state_action)
    private val animationView: LottieAnimationView = emptyStateView.findViewById(R.id.empty_state_animation)

    /**
     * Set by the classic showState and read by isShowingLoadingAnimation; the compose showState
     * leaves it unchanged.
     */
    private var currentEmptyStateAnimation: EmptyStateAnimation? = null

    /**
     * -1 means "none" for each resource id; getStringOrNull turns it into null, so that part stays
     * hidden. For example, showState(titleRes = x) shows only the title.
     */
    @JvmOverloads
    fun showState(
        titleRes: Int = -1,
        descriptionRes: Int = -1,
        emptyStateAnimation: EmptyStateAnimation? = null,
        actionTextRes: Int = -1,
        actionCallback: () -> Unit = {}
    ) {
        showState(
            getStringOrNull(titleRes),
            getStringOrNull(descriptionRes),
            emptyStateAnimation,
            getStringOrNull(actionTextRes),
            actionCallback
        )
    }

    /**
     * Resets every child before filling it, so nothing from an earlier state remains. Title,
     * description and animation become INVISIBLE and keep their layout space, while the button and
     * compose view become GONE.
     */
    fun showState(
        titleText: String? = null,
        descriptionText: String? = null,
        emptyStateAnimation: EmptyStateAnimation? = null,
        actionText: String? = null,
        actionCallback: () -> Unit = {}
    ) {
        // Both flags are combined into one mask, so padding follows cutouts and the navigation bar
        // together; applyInitialInsets pads right away rather than waiting for the next insets
        // change.
        val insetsTypeToHandle = WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.navigationBars()
        emptyStateView.setPaddingInsetUpdateListener(insetsTypeToHandle, applyInitialInsets = true)

        emptyStateView.visibility = View.VISIBLE

        emptyStateComposeView.visibility = View.GONE
        this@EmptyStateViewManager.description.visibility = View.INVISIBLE
        this@EmptyStateViewManager.animationView.visibility = View.INVISIBLE
        this@EmptyStateViewManager.title.visibility = View.INVISIBLE
        this@EmptyStateViewManager.action.visibility = View.GONE
        // Drops the previous callback, so a state without an action cannot fire an old one.
        this@EmptyStateViewManager.action.setOnClickListener(null)

        if (titleText != null) {
            this@EmptyStateViewManager.title.visibility = View.VISIBLE
            this@EmptyStateViewManager.title.text = titleText
        }

        if (descriptionText != null) {
            this@EmptyStateViewManager.description.visibility = View.VISIBLE
            this@EmptyStateViewManager.description.text = descriptionText
        }

        // Stored even when nothing is played, so a later check sees the state that was last
        // requested.
        this@EmptyStateViewManager.currentEmptyStateAnimation = emptyStateAnimation
        // A resource of -1 means no animation, and the animation view then stays INVISIBLE.
        if (emptyStateAnimation != null && emptyStateAnimation.animationResource != -1) {
            setAnimation(emptyStateAnimation)
        }

        if (actionText != null) {
            this@EmptyStateViewManager.action.visibility = View.VISIBLE
            this@EmptyStateViewManager.action.text = actionText
            this@EmptyStateViewManager.action.setOnClickListener { actionCallback() }
        }
    }

    private fun setAnimation(emptyStateAnimation: EmptyStateAnimation) {
        this@EmptyStateViewManager.animationView.visibility = View.VISIBLE

        when (emptyStateAnimation) {
            is EmptyStateAnimation.LottieAnimation -> {
                this@EmptyStateViewManager.animationView.setAnimation(emptyStateAnimation.animationResource)
                this@EmptyStateViewManager.animationView.playAnimation()
                // A repeat count of 0 plays the Lottie animation once; INFINITE loops it.
                if (emptyStateAnimation.shouldLoop) {
                    this@EmptyStateViewManager.animationView.repeatCount = LottieDrawable.INFINITE
                } else {
                    this@EmptyStateViewManager.animationView.repeatCount = 0
                }
                this@EmptyStateViewManager.animationView.applyColorFilters()
            }
            is EmptyStateAnimation.VectorDrawableAnimation -> {
                // The vector drawable is started once here; animateIfVisible can restart it later.
                val drawable =
                    AnimatedVectorDrawableCompat.create(
                        this.animationView.context,
                        emptyStateAnimation.animationResource
                    )
                this@EmptyStateViewManager.animationView.setImageDrawable(drawable)
                drawable!!.start()
            }
        }
    }

    /**
     * Hides every classic view with GONE and shows only the ComposeView. The action listener and
     * remembered animation from a classic state are not reset.
     */
    internal fun showState(emptyScreenState: EmptyScreenState) {
        val insetsTypeToHandle = WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.navigationBars()
        emptyStateView.setPaddingInsetUpdateListener(insetsTypeToHandle, applyInitialInsets = true)

        emptyStateView.visibility = View.VISIBLE

        emptyStateComposeView.visibility = View.VISIBLE
        this@EmptyStateViewManager.description.visibility = View.GONE
        this@EmptyStateViewManager.animationView.visibility = View.GONE
        this@EmptyStateViewManager.title.visibility = View.GONE
        this@EmptyStateViewManager.action.visibility = View.GONE

        // Disposes the composition when the view leaves the window, so it does not outlive the
        // layout.
        emptyStateComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )

        // Each call replaces the previous content, so the last state passed in is the one
        // rendered.
        emptyStateComposeView.setContent {
            EmptyScreen(
                modifier = Modifier.fillMaxSize(),
                state = emptyScreenState
            )
        }
    }

    fun setVisible(visible: Boolean) {
        // The compose view is hidden together with the container. Only the compose showState shows
        // it again, so it does not come back over a classic state shown after it.
        if (!visible) emptyStateComposeView.visibility = View.GONE
        emptyStateView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True only while the container is visible and the last classic animation is the
     * folder-loading Lottie resource.
     */
    fun isShowingLoadingAnimation(): Boolean {
        return emptyStateView.visibility == View.VISIBLE && currentEmptyStateAnimation is EmptyStateAnimation.LottieAnimation && (currentEmptyStateAnimation as EmptyStateAnimation.LottieAnimation).animationResource == R.raw.cloud_empty_state_folder_loading
    }

    /**
     * Restarts a vector animation from its beginning; Lottie animations and hidden containers are
     * left alone.
     */
    fun animateIfVisible() {
        if (emptyStateView.visibility == View.VISIBLE && animationView.drawable is AnimatedVectorDrawableCompat) {
            (animationView.drawable as AnimatedVectorDrawableCompat).stop()
            (animationView.drawable as AnimatedVectorDrawableCompat).start()
        }
    }

    /**
     * Uses the container's context to resolve the id, and -1 is the only value that yields null.
     */
    private fun getStringOrNull(resId: Int): String? =
        if (resId == -1) null else this@EmptyStateViewManager.emptyStateView.context.getString(resId)
}
