/*
 * Full-screen pager that lets the user swipe through the resources of one folder, or of the
 * offline-available set, starting at a chosen resource. On creation an AsyncTask queries the
 * content resolver off the main thread, then on the main thread builds the adapter, picks the
 * start page and wires a page listener that updates the title, tracking and casting. The selected
 * index and toolbar visibility survive recreation through the saved-state bundle. Hiding the
 * toolbar also switches the system UI to immersive mode unless accessibility is on, and an
 * optional cast sender, dropped if its setup fails, follows the shown item.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.cast.GoogleCastSender;
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Activity for browsing the images located in the given folder.
 */
public class ImageBrowserActivity extends BaseActivity
        implements GoogleCastSender.GoogleCastSenderListener, ItemDetailViewBaseFragment.ToolbarToggle {

    /**
     * Saved-state keys, written in onSaveInstanceState and read in onCreate and onPostCreate.
     */
    private static final String KEY_TOOLBAR_VISIBLE = "KEY_TOOLBAR_VISIBLE";
    private static final String KEY_CURRENTLY_SELECTED_ITEM_INDEX = "KEY_CURRENTLY_SELECTED_ITEM_INDEX";

    /**
     * Intent extra keys shared by showBrowserActivity, which writes them, and
     * InitializingAsyncTask, which reads them.
     */
    private static final String KEY_PARENT_RESOURCE_KEY = "KEY_PARENT_RESOURCE_KEY";
    private static final String KEY_SELECTED_RESOURCE_KEY = "KEY_SELECTED_RESOURCE_KEY";
    private static final String KEY_MINIATURE_SIZE = "KEY_MINIATURE_SIZE";

    @BindView(R.id.image_pager) protected ImageViewPager viewPager;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.image_browser_root) protected View root;

    /**
     * Index of the shown page; -1 means none yet, so onPostExecute falls back to the position of
     * the selected resource, while a value restored from saved state takes priority.
     */
    private int currentlySelectedItemIndex = -1;

    /**
     * Set to null when setup fails in initializeCastSender, so every use checks for null first.
     */
    @Nullable
    private GoogleCastSender castSender = new GoogleCastSender();

    @Inject
    Tracker tracker;

    /**
     * Resource on screen, kept so a cast connection made later can send it; null until loading
     * finishes.
     */
    private Resource currentItem;

    /**
     * Shows the ImageBrowser Activity
     */
    public static void showBrowserActivity(Activity activity, String parentResourceKey,
            int miniatureSize, String selectedResourceKey) {
        // The three extras are read back by InitializingAsyncTask when the activity is created.
        Intent intent = new Intent(activity, ImageBrowserActivity.class);
        intent.putExtra(KEY_PARENT_RESOURCE_KEY, parentResourceKey);
        intent.putExtra(KEY_MINIATURE_SIZE, miniatureSize);
        intent.putExtra(KEY_SELECTED_RESOURCE_KEY, selectedResourceKey);

        activity.startActivity(intent);
    }

    /**
     * Reads the launch extras on the calling thread, runs the cursor query in doInBackground and
     * builds the pager in onPostExecute on the main thread; as an inner class it reaches the
     * activity's fields and views.
     */
    private class InitializingAsyncTask extends AsyncTask<Void, Void, Pair<List<Resource>, Integer>> {

        private final String parentResourceKey;
        private final int miniatureSize;
        private final String resourceKey;

        public InitializingAsyncTask(Intent intent) {
            this.parentResourceKey = intent.getStringExtra(KEY_PARENT_RESOURCE_KEY);
            // A missing size extra yields 0.
            this.miniatureSize = intent.getIntExtra(KEY_MINIATURE_SIZE, 0);
            this.resourceKey = intent.getStringExtra(KEY_SELECTED_RESOURCE_KEY);
        }

        @Override
        protected Pair<List<Resource>, Integer> doInBackground(Void... voids) {
            return getItemsFromDirectory(parentResourceKey, resourceKey);
        }

        @Override
        protected void onPostExecute(Pair<List<Resource>, Integer> uriIntegerPair) {
            final List<Resource> items = uriIntegerPair.first;
            int initialPositiion = uriIntegerPair.second;

            // No rows means nothing to show, so the user gets a toast and the activity closes.
            if (items.isEmpty()) {
                Toast.makeText(ImageBrowserActivity.this, R.string.taost_error_showing_image, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                ImageBrowserAdapter adapter = new ImageBrowserAdapter(
                        getSupportFragmentManager(),
                        items,
                        parentResourceKey,
                        miniatureSize,
                        getAccountId()
                );
                viewPager.setAdapter(adapter);
                // The listener keeps the selected index, currentItem, the toolbar title and the
                // cast target in step with swiping.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only a real change of page is tracked; a repeated callback for the page
                        // already current, say index 3 after index 3, is not counted.
                        if (position != currentlySelectedItemIndex) {
                            tracker.callTracker(TrackerSection.ACTION_GALLERY_VIEW_OPEN);
                        }

                        currentlySelectedItemIndex = position;
                        Resource itemAtViewPagerPosition = items.get(position);
                        currentItem = itemAtViewPagerPosition;
                        toolbar.setTitle(itemAtViewPagerPosition.getName());
                        castItem(itemAtViewPagerPosition);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Broadcasts each scroll-state change on the default EventBus for any
                        // subscriber of ViewPagerSwipeEvent.
                        EventBus.getDefault().post(new ViewPagerSwipeEvent(state));
                    }
                });

                // An index restored in onCreate wins over the query result: after rotation on page
                // 5, a start position of 2 found for the selected resource is ignored.
                if (currentlySelectedItemIndex == -1) {
                    currentlySelectedItemIndex = initialPositiion;
                }

                // The start item is cast and titled here directly rather than left to the page
                // listener.
                currentItem = items.get(currentlySelectedItemIndex);
                castItem(currentItem);
                viewPager.setCurrentItem(currentlySelectedItemIndex);
                toolbar.setTitle(items.get(currentlySelectedItemIndex).getName());
            }
        }
    }

    @Override
    protected void onStart() {
        // Pads the toolbar's top by the status-bar inset so it sits below the bar, then passes on
        // insets with the top consumed and the bottom replaced by the stable bottom inset.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
                    toolbar.setPadding(toolbar.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                            toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    return insets.replaceSystemWindowInsets(
                            insets.getSystemWindowInsetLeft(), 0,
                            insets.getSystemWindowInsetRight(), insets.getStableInsetBottom());
                }
        );
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_browser);
        ButterKnife.bind(this);
        ComponentProvider.getApplicationComponent().inject(this);

        // Restored before the loading task starts so onPostExecute sees the saved page instead of
        // -1.
        if (savedInstanceState != null) {
            currentlySelectedItemIndex = savedInstanceState.getInt(KEY_CURRENTLY_SELECTED_ITEM_INDEX);
        }

        // Each creation, including recreation after rotation, runs the query again.
        new InitializingAsyncTask(getIntent()).execute();

        initializeCastSender();
    }

    private void initializeCastSender() {
        try {
            // Any exception from setup disables casting for this activity: castItem, the lifecycle
            // hooks and the menu button all skip a null sender.
            castSender.create(this);
            castSender.setListener(this);
        } catch (Exception e) {
            Timber.w(e, "Failed to initialize GoogleCastSender");
            // better to not support the GoogleCast then crash here
            castSender = null;
        }
    }

    @Override
    public void invalidateMenu() {
        // Rebuilds the options menu by running onCreateOptionsMenu again.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void connected() {
        // Once a cast session connects, the shown item is sent right away and the connection is
        // tracked.
        castItem(currentItem);

        tracker.callTracker(TrackerSection.CHROMECAST_ENABLED);
    }

    private void castItem(Resource resource) {
        if (castSender != null) {
            castSender.castItem(resource);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Re-hides the toolbar if it was hidden when state was saved; a missing key defaults to
        // visible, so nothing is toggled.
        if (savedInstanceState != null && !savedInstanceState
                .getBoolean(KEY_TOOLBAR_VISIBLE, true)) {
            toggleToolbar();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are written only when an action bar exists; otherwise onCreate's getInt
        // finds no key and returns 0, not -1.
        if (getSupportActionBar() != null) {
            outState.putBoolean(KEY_TOOLBAR_VISIBLE, getSupportActionBar().isShowing());
            outState.putInt(KEY_CURRENTLY_SELECTED_ITEM_INDEX, currentlySelectedItemIndex);
        }
    }

    @Override
    public void toggleToolbar() {
        // Flips the action bar between shown and hidden based on its current state; with no action
        // bar nothing happens.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (supportActionBar.isShowing()) {
                setToolbarVisibility(View.GONE, supportActionBar);
            } else {
                setToolbarVisibility(View.VISIBLE, supportActionBar);
            }
        }
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            setToolbarVisibility(visibility, supportActionBar);
        }
    }

    private void setToolbarVisibility(int visibility, ActionBar supportActionBar) {
        // While accessibility is enabled the toolbar is neither hidden nor shown, so it stays as
        // it is and only a warning is logged.
        if (!isAccessibilityEnabled()) {
            if (visibility == View.VISIBLE) {
                showToolbar(supportActionBar);
            } else {
                hideToolbar(supportActionBar);
            }
        } else {
            Timber.w("because accessibility mode is active we disabled hiding the toolbar");
        }
    }

    private boolean isAccessibilityEnabled() {

        AccessibilityManager accessibilityManger =
                (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);

        // A missing service counts as disabled.
        return accessibilityManger != null && accessibilityManger.isEnabled();
    }

    private void hideToolbar(ActionBar supportActionBar) {
        supportActionBar.hide();
        // On Lollipop and later the system bars are hidden together with the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hideSystemUI();
        }
    }

    private void showToolbar(ActionBar supportActionBar) {
        supportActionBar.show();
        // Mirrors hideToolbar: the system bars come back on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showSystemUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onPause unregisters unconditionally, pairing each resume with one pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (castSender != null) {
            castSender.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);

        if (castSender != null) {
            castSender.pause();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadProgressDialogFragment.DownloadFinishedEvent event) {
        // Runs on the main thread after a download completes, handing the downloaded resource's id
        // to the export helper for the current account.
        FileUtils.exportFile(this, getAccountId(), event.getResource().getResourceId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_browser_menu, menu);

        if (castSender != null) {
            // The cast button is added only while a cast sender exists.
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        }

        return true;
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUI() {
        // The layout flags keep content drawn behind the bars; HIDE_NAVIGATION and FULLSCREEN hide
        // them, and IMMERSIVE keeps them hidden until the user swipes from an edge.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @SuppressLint("InlinedApi")
    private void showSystemUI() {
        // Keeps the same layout flags so content does not shift when the bars reappear over it.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Runs on the background thread: reads every row of the folder query, in the sort order
     * currently chosen for that folder, into Resource objects and returns them with the cursor
     * position of the selected resource, or 0 when no row matches.
     */
    private Pair<List<Resource>, Integer> getItemsFromDirectory(String parentResourceKey,
            String currentlySelectedResourceKey) {
        List<Resource> resources = new ArrayList<>();
        Cursor imageCursor = null;
        try {
            int currentImagePosition = 0;
            ContentResolver resolver = getContentResolver();
            RestFSClient client = getClient();

            String orderBy = client.generateOrderBy(client.getCurrentSortOrder(parentResourceKey));
            // The offline_available key selects the offline-resource query, which also gets the
            // trash alias; any other key is queried as a container.
            if ("offline_available".equals(parentResourceKey)) {
                String trash = client.getAliases().getTrash();
                imageCursor = ResourceHelper
                        .queryOfflineResourcesWithMetadata(resolver, orderBy,
                                getAccountId(), trash);
            } else {
                imageCursor = ResourceHelper
                        .queryContainerResourcesWithMetadata(resolver, parentResourceKey, orderBy, getAccountId());
            }

            // A null or empty cursor leaves the list empty, which onPostExecute treats as an
            // error.
            if (imageCursor != null && imageCursor.getCount() > 0 && imageCursor.moveToFirst()) {
                do {
                    final Resource resource = new Resource(imageCursor);
                    resources.add(resource);
                    // For rows A, B, C with the key matching B, the returned position is 1; if
                    // several rows match, the last one wins.
                    if (currentlySelectedResourceKey.equals(resource.getResourceId())) {
                        currentImagePosition = imageCursor.getPosition();
                    }
                } while (imageCursor.moveToNext());
            }
            return Pair.create(resources, currentImagePosition);
        } finally {
            // Closes the cursor even when the query or a Resource constructor throws.
            Io.closeQuietly(imageCursor);
        }
    }
}
