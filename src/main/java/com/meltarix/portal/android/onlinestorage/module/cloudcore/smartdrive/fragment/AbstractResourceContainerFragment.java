/*
 * Base fragment that shows a cursor-backed list for one resource container and keeps its scroll
 * position across stop and recreation. onViewCreated finds the RecyclerView and builds a
 * FragmentLoaderManager that switches the empty, loading and content views. The loader callbacks
 * forward to that manager, while the cursor loader itself comes from the subclass's RestFSClient
 * for getCurrentResourceUri(). The scroll position is captured on stop or save, kept in a field,
 * and applied on the first non-empty load result. Subclasses supply the loader id, the client, the
 * empty views and the adapter.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractResourceContainerFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        FragmentLoaderManager.LoaderManagerCallback {

    /**
     * Bundle key under which performLoad passes the resource string when it restarts the loader.
     */
    public static final String EXTRA_RESOURCE = "resource";

    protected static final int LOADER_ID_DEFAULT = 0;
    protected static final int LOADER_ID_DIALOG = 1;

    private static final String KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION";

    private RecyclerView recyclerView;

    private FragmentLoaderManager fragmentLoaderManager;

    private ScrollPosition scrollPosition;

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the manager is built, because the manager keeps the RecyclerView found
        // here.
        setUpRecyclerView(view);

        fragmentLoaderManager = new FragmentLoaderManager(
                this.getEmptyView(),
                this.getEmptyTextView(),
                this.getCursorAdapter(),
                recyclerView,
                this);

        // The restored position is only held here. restoreScroll applies it once a load returns
        // rows.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SCROLL_POSITION)) {
            scrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION);
        }
    }

    public void setContentState(final FragmentLoaderManager.ContentState contentState) {
        fragmentLoaderManager.setContentState(contentState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int i, final Bundle bundle) {

        // The manager only updates the content state here. Its return value is ignored, and the
        // loader comes from the client instead.
        fragmentLoaderManager.onCreateLoader(i, bundle);

        return getClient().loadContainer(getCurrentResourceUri());
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> cursorLoader) {
        fragmentLoaderManager.onLoaderReset(cursorLoader);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        fragmentLoaderManager.onLoadFinished(loader, cursor);
        restoreScroll(cursor);
    }

    /**
     * Applies a pending position only when the cursor has rows, so an empty result leaves the
     * position waiting for the next load. Clearing it afterwards stops later reloads from jumping
     * back to the old spot.
     */
    private void restoreScroll(final Cursor cursor) {
        if (scrollPosition != null && cursor != null && cursor.getCount() > 0) {
            linearLayoutManager.scrollToPositionWithOffset(scrollPosition.getPosition(), scrollPosition.getOffset());
            scrollPosition = null;
        }
    }

    protected void setRequestDownSync(final boolean didRequestDownSync) {
        fragmentLoaderManager.setRequestDownSync(didRequestDownSync);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentLoaderManager.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (recyclerView != null) {
            // Saved here because the loader destroyed below empties the list and onDestroyView
            // drops it; a pause without a stop keeps the list, so it leaves nothing pending.
            scrollPosition = getScrollPosition();
        }
        getLoaderManager().destroyLoader(getPrimaryLoaderId());
    }

    protected void setUpRecyclerView(final View fillView) {
        // Keeps a view that was already found, so repeated calls only replace the layout manager.
        if (recyclerView == null) {
            recyclerView = fillView.findViewById(android.R.id.list);
        }
        setLayoutManager(getLayoutManager(fillView.getContext()));
    }

    protected LinearLayoutManager getLayoutManager(final Context context) {
        return new LinearLayoutManager(context);
    }

    public void setLayoutManager(final LinearLayoutManager layoutManager) {
        // Requires recyclerView to be set already. restoreScroll scrolls through the stored field
        // copy.
        linearLayoutManager = layoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getView().findViewById(android.R.id.list);
        }
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view. onStop and onSaveInstanceState test for null and fall back to
        // the remembered position.
        recyclerView = null;
    }

    @Override
    public void onLoaderStateChanged(final FragmentLoaderManager.ContentState state) {
        // Each state change rebuilds the options menu, so its items can follow the loading, empty
        // or content state.
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Scrolls to the top, marks the state LOADING_FROM_DB and restarts the primary loader with the
     * resource in its arguments. With destroyLoader true, the old loader is destroyed first, which
     * goes through onLoaderReset and clears the adapter's cursor.
     */
    public void performLoad(final String resource, final boolean destroyLoader) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        Bundle args = new Bundle();
        args.putString(EXTRA_RESOURCE, resource);

        if (destroyLoader) {
            getLoaderManager().destroyLoader(getPrimaryLoaderId());
        }

        fragmentLoaderManager.setContentState(FragmentLoaderManager.ContentState.LOADING_FROM_DB);
        getLoaderManager().restartLoader(getPrimaryLoaderId(), args, this);

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Without a view, keep the position remembered in onStop
        outState.putParcelable(KEY_SCROLL_POSITION, recyclerView != null ? getScrollPosition() : scrollPosition);
    }

    /**
     * Returns null unless the layout manager is linear. The offset is the first visible child's
     * top minus the list's top padding. For example, position 5 with a top of 12 and a padding of
     * 8 saves (5, 4), which restoreScroll passes to scrollToPositionWithOffset. A partly hidden
     * child gives a negative offset, and no child gives an offset of 0.
     */
    private ScrollPosition getScrollPosition() {
        ScrollPosition scrollPositionToSave = null;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final View firstVisibleChild = recyclerView.getChildAt(0);
            final int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            final int topOffset = (firstVisibleChild != null)
                    ? firstVisibleChild.getTop() - recyclerView.getPaddingTop()
                    : 0;
            scrollPositionToSave = new ScrollPosition(firstVisibleItemPosition, topOffset);
        }
        return scrollPositionToSave;
    }

    /**
     * URI of the container whose contents onCreateLoader asks the client to load.
     */
    protected abstract String getCurrentResourceUri();

    public abstract RestFSClient getClient();

    protected abstract int getPrimaryLoaderId();

    protected abstract View getEmptyView();

    protected abstract TextView getEmptyTextView();

    protected abstract CursorRecyclerViewAdapter getCursorAdapter();

}
