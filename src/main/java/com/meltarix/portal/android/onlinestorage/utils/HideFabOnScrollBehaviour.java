package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Hides a FloatingActionButton while scrolling down and shows it again when
 * scrolling up. To attach this to a FloatingActionButton, set its
 * layout_behavior in the layout file to this class.
 */
@SuppressWarnings("unused")
public class HideFabOnScrollBehaviour extends FloatingActionButton.Behavior {

    @SuppressWarnings("WeakerAccess")
    public HideFabOnScrollBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // make sure the fab only responds to vertical scrolling, not horizontal
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       FloatingActionButton fab,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Strict equality, so a nested scroll reporting both axes together is refused as well.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }


    // hide the fab when scrolling
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton child,
                               View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {

        // The base behaviour still runs before the fab is moved.
        super.onNestedScroll(coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // see if the fab has a margin below the bottom property
        // so we can account for this when animating offscreen
        CoordinatorLayout.LayoutParams animationParams
                = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Moving by the height alone would leave the margin's worth of fab visible; a 56px fab
        // with a 16px margin moves 72px.
        int bottomMargin = animationParams.bottomMargin;

        // scrolling down hides the FAB
        if (dyConsumed > 0) {
            int height = child.getHeight() + bottomMargin;
            // Hiding speeds up as it leaves; showing slows down as it arrives. A new animation
            // starts on every scroll event with movement.
            child.animate()
                    .translationY(height)
                    .setInterpolator(new AccelerateInterpolator(2))
                    .start();

        } else if (dyConsumed < 0) { // scrolling up shows the FAB
            // Zero returns the fab to its laid-out position, however far it was moved.
            child.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .start();
        } // ignore in case of no scrolling
    }
}
