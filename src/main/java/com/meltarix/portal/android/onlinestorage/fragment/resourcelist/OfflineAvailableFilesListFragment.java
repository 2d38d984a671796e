/*
 * Resource list screen for files kept available offline. onCreate enables the options menu and
 * installs a navigation manager, either restored from saved state or freshly created for the
 * offline set. onViewCreated then wires a content manager over the list views and a file-actions
 * manager over both managers, and onResume reports the section to the tracker.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

public class OfflineAvailableFilesListFragment extends ResourceListWithOptionsMenuFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setNavigationManager(new NavigationManagerFactory(getClient())
                .restoreOrCreateOfflineAvailable(getContext(), savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded: only its setup runs, and this fragment's own
        // layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.cloud_no_fab_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the navigation manager set in onCreate, which the lifecycle runs before
        // onViewCreated.
        setContentManager(new ContentManager(getRecyclerView(),
                getNavigationManager(),
                getLoaderManager(),
                getUiManager(),
                getEmptyView(),
                getEmptyTextView(),
                getAdapter(),
                this));

        // Must follow setContentManager, because getContentManager() is read here.
        setFileActionsManager(new FileActionsManager(getNavigationManager(),
                getUiManager(),
                getContentManager()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, not only on first display.
        tracker.callTracker(TrackerSection.PI_OFFLINE_AVAILABLE);
    }
}
