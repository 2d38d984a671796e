package com.meltarix.portal.android.lib.moduleintegrator.host;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * API of the HostActivity.
 */
public interface HostActivityApi {

    /**
     * Updates the HostActivity's toolbar title.
     *
     * @param title    Main title of the toolbar.
     * @param subtitle Subtitle of the toolbar.
     */
    void updateToolbarTitle(@Nullable String title, @Nullable String subtitle);

    /**
     * Shows the global bottom navigation on host activity.
     */
    void showBottomNavigation();

    /**
     * Hides the global bottom navigation on host activity.
     */
    void hideBottomNavigation();

    /**
     * Shows the hamburger-Icon in host activity.
     */
    void showHamburger(boolean show);

    /**
     * Enables the navigation drawer in host activity.
     *
     * @param enable enables/disables the drawer
     */
    void enableDrawer(boolean enable);

    /**
     * Reports whether the navigation drawer is currently open.
     */
    boolean isDrawerOpened();

    /**
     * The animated flag chooses whether the drawer opens with animation.
     */
    void openDrawer(boolean animated);

    void closeDrawer();

    /**
     * Returns the current running main fragment.
     */
    @Nullable
    Fragment getCurrentMainFragment();

    /**
     * Returns if the activity is currently showing an interception.
     */
    boolean isShowingInterception();

}
