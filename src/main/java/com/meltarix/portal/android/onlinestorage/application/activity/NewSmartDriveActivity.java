/*
 * Hosts the file module's main fragment and its navigation drawer fragment inside a drawer layout
 * with a toolbar, and serves as the host API those fragments call back into. onCreate injects
 * dependencies, sets up edge-to-edge insets, binds views, and reuses or adds the main fragment by
 * tag. It then takes the drawer toggle from that fragment and registers it with the drawer. A back
 * press first closes an open drawer, then goes to the main fragment, and finishes the activity
 * only if the fragment does not consume it. Burger/arrow indicator changes are throttled through
 * one shared handler, whose pending posts are cleared on each request and on destroy.
 */
package com.meltarix.portal.android.onlinestorage.application.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.application.animation.BurgerAnimationConductor;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.AppStats;
import com.meltarix.portal.android.onlinestorage.application.ratingdialog.RatingDialogManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity of smart drive app which is based on the HostApplication. The root layout of this activity is the layout of the host app:
 * host_activity_main.xml
 */
public class NewSmartDriveActivity extends BaseFileListActivity implements HostActivityApi {
    /**
     * Delay in milliseconds before a requested indicator change runs; requests inside this window
     * collapse into the last one, because each request first removes the pending post.
     */
    private static final int BURGER_STATE_THROTTLE_TIME = 100;
    /**
     * Created with the activity and bound to the looper of the creating thread; shared by the
     * indicator throttle and onDestroy.
     */
    private final Handler handler = new Handler();

    @Inject
    ModulesManager modulesManager;
    @Inject
    AppStats appStats;
    @Inject
    RatingDialogManager ratingDialogManager;
    @Inject
    DownloadIAPConfigWorker.Enqueuer enqueuer;

    /**
     * Set in onCreate, either restored by tag or newly created; later lifecycle and host methods
     * dereference it without a null check, so it must be assigned before onStart.
     */
    private ModuleFragmentApi mainFragment;

    //DrawerLayout
    private DrawerLayout navigationDrawer;
    private ModuleActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Starts true to match setDrawerIndicatorEnabled(true) in onCreate; it changes only inside the
     * delayed runnable, so it reflects the last animation started rather than the last request.
     */
    private boolean isInBurgerState = true;

    private Toolbar toolbar;
    private FileModule fileModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any injected field is read below; until then modulesManager, appStats,
        // ratingDialogManager and enqueuer are null.
        HostComponentProvider.getHostComponent().inject(this);

        EdgeToEdge.enable(this, AmxEdgeToEdge.brandedStatusBar(this));
        AmxEdgeToEdge.enableCompat(getWindow());
        setContentView(R.layout.host_activity_main);
        // Runs after setContentView because the view with this id exists only once the layout is
        // inflated.
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.navigationdrawer);
        // Fills navigationDrawer and toolbar, which setSupportActionBar and the toggle creation
        // below rely on.
        bindViews();

        fileModule = (FileModule) modulesManager.getFileModule();
        setSupportActionBar(toolbar);
        handleBackPress();
        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first avoids a second copy; a new one is built from savedInstanceState only when
        // none exists.
        mainFragment = (ModuleFragmentApi) getSupportFragmentManager().findFragmentByTag("SmartDriveFragment");
        if (mainFragment == null) {
            mainFragment = fileModule.getFragments().getMainFragment(savedInstanceState);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_activity_fragment_container, mainFragment.getFragment(), "SmartDriveFragment").commit();
        }

        // The toggle comes from the main fragment; as a drawer listener it follows drawer slides,
        // and its state is synced later in onPostCreate.
        actionBarDrawerToggle = mainFragment.getActionBarDrawerToggle(this, navigationDrawer, toolbar, R.string.cloud_drawer_open, R.string.cloud_drawer_close);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        navigationDrawer.addDrawerListener(actionBarDrawerToggle);
        initNavigationDrawer();
        // Counted on every onCreate, including recreations after a configuration change.
        appStats.incrementAppStartCount();
        setupToolbar();
        fileModule.onHostActivityCreated(this);
        enqueuer.enqueue();
    }

    @Override
    protected void setupToolbar() {
        // Pads the toolbar's top and horizontal sides by the system bar and display cutout insets,
        // so in edge-to-edge mode it is not drawn under the status bar.
        ViewExtension.setPaddingInsetUpdateListener(
                toolbar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                ViewExtension.insetsSidesTop() | ViewExtension.insetsSidesHorizontal(),
                new Rect(),
                true
        );

        setSupportActionBar(toolbar);
    }

    private void handleBackPress() {
        // Registered with this activity as lifecycle owner and created enabled, so it intercepts
        // every back press for as long as the activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (navigationDrawer.isDrawerOpen(GravityCompat.START)) {
                    navigationDrawer.closeDrawer(GravityCompat.START);
                } else if (!mainFragment.onBackPressed()) {
                    finish();
                }
            }
        });
    }

    private void bindViews() {
        navigationDrawer = findViewById(R.id.navigationdrawer);
        toolbar = findViewById(R.id.toolbar);
    }

    private void initNavigationDrawer() {
        // The tag check keeps a restored drawer fragment from being duplicated;
        // commitAllowingStateLoss lets the commit run even after state was saved, at the risk that
        // this transaction is not kept in that saved state.
        if (getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG) == null) {
            Fragment navigationDrawerFragment = fileModule.getFragments().getNavigationDrawerFragment(new Bundle());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.navigationdrawer_fragment, navigationDrawerFragment, NavigationDrawerFragment.TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the main fragment's
        // navigation is notified each time the activity becomes visible.
        mainFragment.getNavigation().onItemSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        askForInAppReview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the existing instance are passed to the main fragment instead of
        // creating a new one.
        mainFragment.handleIntent(this, intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void askForInAppReview() {
        // Keeps the review prompt from appearing on an activity that is closing, for example after
        // the back handler or account removal called finish().
        if (!isFinishing()) {
            ratingDialogManager.askForInAppReview(this);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Null title leaves the toolbar empty until updateToolbarTitle sets text; syncState
            // aligns the indicator with the drawer's current open state.
            getSupportActionBar().setTitle(null);
            actionBarDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle returns true for the home button, which opens or closes the drawer; other
        // items fall through to the superclass.
        return actionBarDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enable) {
        //to ensure no other animation is triggered
        handler.removeCallbacksAndMessages(null);
        // Example: calls with false then true within 100 ms leave only the true post; if the
        // indicator is already a burger, nothing animates.
        handler.postDelayed(() -> {
            if (!enable) {
                // The state checks skip animating to the indicator already shown.
                if (isInBurgerState) {
                    isInBurgerState = false;
                    ActionBar supportActionBar = getSupportActionBar();
                    // Fails fast if there is no action bar; this method does not check for one
                    // itself, unlike showHamburger.
                    Objects.requireNonNull(supportActionBar);
                    BurgerAnimationConductor.animateToArrow(supportActionBar, navigationDrawer, actionBarDrawerToggle);
                }
            } else if (!isInBurgerState) {
                isInBurgerState = true;
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            }
        }, BURGER_STATE_THROTTLE_TIME);
    }

    @Override
    public boolean isDrawerOpened() {
        // The null check covers calls made before bindViews has run.
        return navigationDrawer != null && navigationDrawer.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        if (navigationDrawer != null) {
            navigationDrawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void openDrawer(boolean animate) {
        if (navigationDrawer != null) {
            navigationDrawer.openDrawer(GravityCompat.START, animate);
        }
    }

    @Override
    public Fragment getCurrentMainFragment() {
        return mainFragment.getFragment();
    }

    @Override
    public void enableDrawer(boolean enable) {
        if (enable) {
            // Unlike the other drawer methods, this dereferences navigationDrawer without a null
            // check; LOCKED_CLOSED keeps the drawer closed against user gestures.
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void updateToolbarTitle(String active, String inactive) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The active text becomes the title and the inactive text the subtitle.
            actionBar.setTitle(active);
            actionBar.setSubtitle(inactive);
        }
    }

    @Override
    public void hideBottomNavigation() {
        // not used in SmartDrive
    }

    @Override
    public void showBottomNavigation() {
        // not used in SmartDrive
    }

    @Override
    public void showHamburger(boolean enable) {
        if (getSupportActionBar() == null) {
            return;
        }
        // Goes through the same throttled path as direct callers.
        setDrawerIndicatorEnabled(enable);
    }

    @Override
    public boolean isShowingInterception() {
        // not used
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountRemovedEvent event) {
        // accountManager is an inherited field; the activity finishes only once the last account
        // is gone, and runs on the main thread because of ThreadMode.MAIN.
        if (accountManager.getListOfAccounts().isEmpty()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending indicator animation so it cannot run against this destroyed activity's
        // views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
