/*
 * Hosts the transfer queue screen as a tabbed ViewPager whose pages depend on whether the host
 * reports all-in-one mode. Standalone mode shows a download tab and then an upload tab; all-in-one
 * mode shows only an upload tab. The fragment injects itself in its constructor and builds the
 * pager and tabs in onCreateView. It reports a tracking section for the shown tab on resume and on
 * every page change, and sets up the host toolbar on resume and whenever the host selects this
 * tab. Menu items restart or cancel queued transfers through the queue helper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener;
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import javax.inject.Inject;

public class TransferQueueFragment extends Fragment implements HostTabSelectionListener {
    public static final String TAG = "TRANSFER_QUEUE_FRAGMENT";

    /**
     * Argument key read in onCreateView. True opens the upload tab, but only in standalone mode.
     */
    public static final String EXTRA_SHOW_UPLOAD = "showUpload";

    /**
     * Stays null when the activity does not implement HostActivityApi, and setupActionBar then
     * does nothing.
     */
    private HostActivityApi hostActivityApi;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    @Inject
    HostApi hostApi;

    @Inject
    Tracker tracker;


    public TransferQueueFragment() {
        // Injection runs in the constructor, so hostApi and tracker are set before any lifecycle
        // callback. This also holds for instances the framework recreates through this no-argument
        // constructor.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public static TransferQueueFragment newInstance(boolean showUpload) {
        TransferQueueFragment transferQueueFragment = new TransferQueueFragment();

        Bundle transferQueueFragmentArguments = new Bundle();

        transferQueueFragmentArguments.putBoolean(EXTRA_SHOW_UPLOAD, showUpload);

        transferQueueFragment.setArguments(transferQueueFragmentArguments);

        return transferQueueFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = ((HostActivityApi) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cloud_fragment_transferqueue, container, false);
        // Must run before the adapter and tab setup below, because both use the views it looks up.
        bindView(rootView);

        boolean isAllInOne = hostApi.isAllInOne();

        setHasOptionsMenu(true);

        FragmentPagerAdapter adapter;

        if (isAllInOne) {
            adapter = new AllInOneTransferPagerAdapter(getChildFragmentManager());
        } else {
            adapter = new StandaloneTransferPagerAdapter(getChildFragmentManager());
        }

        viewPager.setAdapter(adapter);

        // Tab labels come from the adapter's getPageTitle, so the adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);

        // In all-in-one mode the only page is position 0, so the argument is ignored. Example:
        // newInstance(true) in standalone mode selects position 1, the upload tab.
        if (!isAllInOne && getArguments() != null) {
            boolean openUploadTab = getArguments().getBoolean(EXTRA_SHOW_UPLOAD);
            if (openUploadTab) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }

        // The listener is added after the initial selection, so it reports only later page
        // changes. The tab shown on entry is tracked in onResume instead.
        setupPixelTrackingOnTabChange();
        return rootView;
    }

    private void bindView(View rootView) {
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
        // Runs on every resume, so coming back to the screen records the current tab again.
        trackPixel(viewPager.getCurrentItem());
    }

    private void setupPixelTrackingOnTabChange() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackPixel(position);
            }
        });
    }

    /**
     * In all-in-one mode any position reports the download section. In standalone mode position 0
     * reports download, position 1 reports upload, and any other position reports nothing.
     */
    private void trackPixel(int tabPosition) {
        boolean isAllInOne = hostApi.isAllInOne();

        if (isAllInOne) {
            tracker.callTracker(TrackerSection.PI_TRANSFER_DOWNLOAD);
        } else {
            if (tabPosition == 0) {
                tracker.callTracker(TrackerSection.PI_TRANSFER_DOWNLOAD);
            } else if (tabPosition == 1) {
                tracker.callTracker(TrackerSection.PI_TRANSFER_UPLOAD);
            }
        }
    }

    private void setupActionBar() {
        if (hostActivityApi != null) {
            hostActivityApi.showHamburger(true);

            boolean isAllInOne = hostApi.isAllInOne();
            // In standalone mode elevation is always cleared. In all-in-one mode it is cleared
            // only while this fragment is visible.
            if (!isAllInOne || isVisible()) {
                hostActivityApi.setToolbarElevation(0);
            }

            int stringResId = isAllInOne ? R.string.cloud_menu_transfers_aio : R.string.cloud_menu_transfers_standalone;
            hostActivityApi.updateToolbarTitle(getActivity().getString(stringResId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isMenuItemHandled = false;

        // The helper is fetched from the application component on each selection rather than
        // injected.
        TransferQueueHelper transferQueueHelper = ComponentProvider.getApplicationComponent().getTransferQueueHelper();

        if (item.getItemId() == R.id.restart_transfers) {
            transferQueueHelper.clearErrorsAndFinishedInQueue();
            transferQueueHelper.kickTransferServices();
            isMenuItemHandled = true;
        } else if (item.getItemId() == R.id.cancel_download_transfers) {
            transferQueueHelper.markAllDownloadItemsCancelled();
            Toast.makeText(getContext(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show();
            isMenuItemHandled = true;
        } else if (item.getItemId() == R.id.cancel_upload_transfers) {
            transferQueueHelper.markAllUploadItemsCancelled();
            Toast.makeText(getContext(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show();
            isMenuItemHandled = true;
        }

        // Unmatched item ids fall through to the superclass, which then decides the result.
        return isMenuItemHandled || super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean isAllInOne = hostApi.isAllInOne();
        // When the guardian refuses, nothing is inflated, so the transfer actions are not offered
        // in the menu.
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, isAllInOne)) {
            inflater.inflate(isAllInOne ? R.menu.cloud_menu_transfer_activity_aio : R.menu.cloud_menu_transfer_activity_standalone, menu);
        }
    }

    @Override
    public void onThisTabSelected() {
        setupActionBar();
    }

    /**
     * Position 0 is downloads and position 1 is uploads. onCreateView and trackPixel both rely on
     * this order.
     */
    private class StandaloneTransferPagerAdapter extends FragmentPagerAdapter {

        private static final int NUM_ITEMS = 2;

        /**
         * Titles are resolved when the adapter is built, which needs the fragment to be attached
         * so that getResources can succeed.
         */
        private final String uploadTabTitle = getResources().getString(R.string.cloud_transfer_upload_tab);

        private final String downloadTabTitle = getResources().getString(R.string.cloud_transfer_download_tab);

        StandaloneTransferPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DownloadQueueFragment.newInstance();
                case 1:
                    return UploadQueueFragment.newInstance();
                default:
                    // Not reached while getCount stays 2, since the pager only asks for positions
                    // below the count.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the upload title.
            if (position == 0) {
                return downloadTabTitle;
            } else {
                return uploadTabTitle;
            }
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

    /**
     * Holds a single page with the upload list. getPageTitle returns the upload title for every
     * position.
     */
    private class AllInOneTransferPagerAdapter extends FragmentPagerAdapter {

        private static final int NUM_ITEMS = 1;

        private final String uploadTabTitle = getResources().getString(R.string.cloud_transfer_upload_tab);

        AllInOneTransferPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return UploadQueueFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return uploadTabTitle;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }
}
