package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle a module hands to the host's toolbar. Its icon can also be animated without
 * a drawer moving (see {@link #performDrawerSlide}).
 */
public class ModuleActionBarDrawerToggle extends ActionBarDrawerToggle {

    public ModuleActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                       @StringRes int openDrawerContentDescRes,
                                       @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /**
     * Shows the icon as if the drawer were opened by the offset (0 closed, 1 open).
     */
    public void performDrawerSlide(View drawerView, float slideOffset) {
        onDrawerSlide(drawerView, slideOffset);
    }
}
