package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * The main fragment of a module, as the host's activity drives it.
 */
public interface ModuleFragmentApi {

    Fragment getFragment();

    TopLevelNavigation getNavigation();

    AccountUiEvents getAccountEventListener();

    /**
     * @return true if the fragment handled the back press
     */
    boolean onBackPressed();

    /**
     * @return true if the fragment handled the intent
     */
    boolean handleIntent(Activity activity, Intent intent);

    ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                                         @StringRes int openDrawerContentDescRes,
                                                         @StringRes int closeDrawerContentDescRes);
}
