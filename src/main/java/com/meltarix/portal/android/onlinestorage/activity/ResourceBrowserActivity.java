/*
 * Shows one parent resource's contents in a single BrowserFragment. The static helpers put the
 * parent id and name, plus an optional scroll target, into the intent extras. onCreate rejects an
 * intent without the id or name, uses the name as the toolbar title, and adds the fragment under
 * the tag "BrowserFragment" only on first creation. Back presses and the toolbar's home button
 * both go through goUpInFragmentOrFinish, which lets the fragment take the step before the
 * activity finishes.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory;
import com.meltarix.portal.android.onlinestorage.explorer.type.BrowserFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;

public class ResourceBrowserActivity extends AppCompatActivity {

    /**
     * The scroll target is optional: the three-argument startActivity passes null, and onCreate
     * reads it without checking it.
     */
    public static final String SCROLL_TO_RESOURCE_ID = "targetResourceId";

    public static final String PARENT_RESOURCE_ID = "parentResId";
    public static final String PARENT_RESOURCE_NAME = "parentResName";

    public static void startActivity(Activity activity, String parentResId, String parentResName, String targetResourceId) {
        Intent intent = new Intent(activity, ResourceBrowserActivity.class);
        intent.putExtra(PARENT_RESOURCE_ID, parentResId);
        intent.putExtra(PARENT_RESOURCE_NAME, parentResName);
        intent.putExtra(ResourceBrowserActivity.SCROLL_TO_RESOURCE_ID, targetResourceId);

        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String parentResId, String parentResName) {
        startActivity(activity, parentResId, parentResName, null);
    }

    /**
     * Starts with request code 0 and no scroll target, so the calling fragment receives the
     * result.
     */
    public static void startActivityForResult(Fragment fragment, String parentResId, String parentResName) {
        Intent intent = new Intent(fragment.getContext(), ResourceBrowserActivity.class);
        intent.putExtra(PARENT_RESOURCE_ID, parentResId);
        intent.putExtra(PARENT_RESOURCE_NAME, parentResName);

        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Builds the same extras as startActivityForResult but only returns the intent, for callers
     * that launch it themselves.
     */
    public static Intent getActivityIntent(Context context, String parentResId, String parentResName) {
        Intent intent = new Intent(context, ResourceBrowserActivity.class);
        intent.putExtra(PARENT_RESOURCE_ID, parentResId);
        intent.putExtra(PARENT_RESOURCE_NAME, parentResName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);

        EdgeToEdge.enable(this, AmxEdgeToEdge.brandedStatusBar(this));
        AmxEdgeToEdge.enableCompat(getWindow());
        setContentView(R.layout.cloud_activity_resourcebrowser);
        // R.id.root must exist in the layout set on the previous line, so this call has to follow
        // setContentView.
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.root);

        Bundle bundle = getIntent().getExtras();
        // Both the id and the name are required. Missing extras, or a null for either key, make
        // the launch fail with IllegalStateException.
        if (bundle == null || bundle.getString(PARENT_RESOURCE_ID) == null
                || bundle.getString(PARENT_RESOURCE_NAME) == null) {
            throw new IllegalStateException("Activity needs a resource breadcrumb");
        }

        String resourceId = bundle.getString(PARENT_RESOURCE_ID);
        String resourceName = bundle.getString(PARENT_RESOURCE_NAME);

        String targetResourceId = bundle.getString(SCROLL_TO_RESOURCE_ID);

        setupToolbar(resourceName);

        handleBackPress();

        // On recreation the fragment manager restores the existing fragment under its tag, so
        // adding another here would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container,
                            BrowserFragment.newInstance(
                                    NavigationManagerFactory.createSegment(resourceId, resourceName, null),
                                    targetResourceId),
                        "BrowserFragment")
                    .commit();
        }
    }

    private void handleBackPress() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goUpInFragmentOrFinish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    private void setupToolbar(String resourceName) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Pads the toolbar by system-bar and display-cutout insets on the left, right and top
            // only, so it clears the status bar and cutouts but gets no bottom padding.
            ViewExtension.setPaddingInsetUpdateListener(
                    toolbar,
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                    ViewExtension.insetsSidesHorizontal() | ViewExtension.insetsSidesTop(),
                    new Rect(),
                    true
            );
            // The toolbar becomes the action bar only when the layout has one. Otherwise
            // getSupportActionBar may return null, which the next check handles.
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(resourceName);
            // The up arrow is replaced by a close icon described as "close", yet pressing it still
            // lets the fragment go up a level first.
            actionBar.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close);
            actionBar.setHomeActionContentDescription(R.string.close);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items return false, so the framework keeps dispatching them.
        if (item != null && item.getItemId() == android.R.id.home) {
            return goUpInFragmentOrFinish();
        }

        return false;
    }

    /**
     * Always returns true, so the home item counts as handled either way. The activity finishes
     * when the tagged fragment is missing or its backPressed returns false.
     */
    private boolean goUpInFragmentOrFinish() {
        BrowserFragment fragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BrowserFragment");
        if (fragment == null || !fragment.backPressed()) {
            finish();
        }
        return true;
    }
}
