package com.meltarix.portal.android.onlinestorage.application.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;

/**
 * This class is used to animate the toggle for menu
 */
public class BurgerAnimationConductor {

    /**
     * Length in milliseconds, used for both the burger and the arrow direction.
     */
    private static final int BURGER_ANIMATION_DURATION = 300;

    private BurgerAnimationConductor() {
        /* No-op. */
    }

    /**
     * Changes an arrow to a burger.
     *
     * @param drawerLayout Layout of the drawer so that the transform towards the burger will be visible on the screen
     * @param actionBarToggle Provides access to the {@link androidx.appcompat.app.ActionBarDrawerToggle}
     */
    public static void animateToBurger(final DrawerLayout drawerLayout, final ModuleActionBarDrawerToggle actionBarToggle) {
        performBurgerAnimation(true, drawerLayout, actionBarToggle, null);
    }

    /**
     * Changes a burger to an arrow.
     *
     * @param actionBar An {@link ActionBar} to set up the arrow as back button
     * @param drawerLayout Layout of the drawer so that the transform towards the arrow will be visible on the screen
     * @param actionBarToggle Provides access to the {@link androidx.appcompat.app.ActionBarDrawerToggle}
     */
    public static void animateToArrow(final ActionBar actionBar, final DrawerLayout drawerLayout, final ModuleActionBarDrawerToggle actionBarToggle) {
        performBurgerAnimation(false, drawerLayout, actionBarToggle, actionBar);
    }

    /**
     * Decides whether to create a burger or arrow.
     *
     * @param createBurger true if a burger should be created, false if an arrow
     * @param drawerLayout Layout of the drawer so that the transform towards the burger will be visible on the screen
     * @param actionBarToggle Provides access to the {@link androidx.appcompat.app.ActionBarDrawerToggle}
     * @param actionBar An {@link ActionBar} to set up the arrow as back button
     */
    private static void performBurgerAnimation(boolean createBurger, final DrawerLayout drawerLayout, final ModuleActionBarDrawerToggle actionBarToggle,
                                               final ActionBar actionBar) {

        // The burger runs the slide offset from 1 down to 0, and the arrow runs it from 0 up to 1.
        float burgerAnimationStartValue = createBurger ? 1 : 0;
        float burgerAnimationEndValue = createBurger ? 0 : 1;
        ValueAnimator burgerAnimation = ValueAnimator.ofFloat(burgerAnimationStartValue, burgerAnimationEndValue);

        // Every frame passes the current offset to the toggle as a drawer slide, so the icon
        // follows the animated value.
        burgerAnimation.addUpdateListener(animation -> {
            float slideOffset = (Float) animation.getAnimatedValue();
            actionBarToggle.performDrawerSlide(drawerLayout, slideOffset);
        });
        // The listener changes the indicator state at the start or end, depending on the
        // direction.
        burgerAnimation.addListener(new BurgerAnimatorListener(createBurger, actionBarToggle, actionBar));
        // Progress slows toward the end, so the icon settles gently.
        burgerAnimation.setInterpolator(new DecelerateInterpolator());
        burgerAnimation.setDuration(BURGER_ANIMATION_DURATION);
        burgerAnimation.start();
    }

    private static class BurgerAnimatorListener implements Animator.AnimatorListener {

        private final boolean showBurger;
        private final ModuleActionBarDrawerToggle actionBarToggle;
        private final ActionBar actionBar;

        public BurgerAnimatorListener(boolean showBurger, final ModuleActionBarDrawerToggle actionBarToggle, ActionBar actionBar) {
            this.showBurger = showBurger;
            this.actionBarToggle = actionBarToggle;
            this.actionBar = actionBar;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The indicator is turned on before the first frame so the morph into the burger can
            // be seen. For the arrow it stays on until the animation ends.
            if (showBurger) {
                actionBarToggle.setDrawerIndicatorEnabled(true);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // This runs only for the arrow. animateToBurger passes a null action bar, and without
            // one the indicator is left on.
            if (!showBurger && actionBar != null) {
                // toggle the home-as-up flag around disabling the indicator so the arrow is shown
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBarToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            /* No-op. */
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            /* No-op. */
        }
    }
}
