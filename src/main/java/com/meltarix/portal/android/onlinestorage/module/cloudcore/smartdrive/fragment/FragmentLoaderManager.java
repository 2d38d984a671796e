/*
 * Tracks which of four content states a list screen is in and switches an empty view against a
 * RecyclerView to match. Loader results come in through onLoadFinished, which swaps the adapter's
 * cursor and picks the next state from the row count and the down-sync flag. Each state change is
 * logged, stored and reported to the LoaderManagerCallback. The host sets the flag through
 * setRequestDownSync and reapplies the stored state on resume.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment;

import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;

import timber.log.Timber;

public class FragmentLoaderManager implements LoaderManager.LoaderCallbacks<Cursor> {

    private final View emptyView;
    private final TextView emptyTextView;
    private final CursorRecyclerViewAdapter cursorAdapter;
    private final RecyclerView recyclerView;
    private final LoaderManagerCallback loaderManagerCallback;
    /**
     * Set by the host when a server sync was requested. It lets one empty result wait as
     * REFRESH_FROM_SERVER instead of showing EMPTY, and it is cleared by HAS_CONTENT or EMPTY.
     */
    private boolean didRequestDownSync;

    public enum ContentState {
        LOADING_FROM_DB,
        EMPTY,
        HAS_CONTENT,
        REFRESH_FROM_SERVER
    }

    private ContentState mContentState = ContentState.LOADING_FROM_DB;

    public FragmentLoaderManager(final View emptyView, final TextView emptyTextView,
                                 final CursorRecyclerViewAdapter cursorAdapter, final RecyclerView recyclerView,
                                 final LoaderManagerCallback loaderManagerCallback) {
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.cursorAdapter = cursorAdapter;
        this.recyclerView = recyclerView;
        this.loaderManagerCallback = loaderManagerCallback;
    }

    public void setContentState(final ContentState state) {
        switch (state) {
            case LOADING_FROM_DB:
                showLoadingState();
                break;
            case HAS_CONTENT:
                didRequestDownSync = false;
                showContentState();
                break;
            case EMPTY:
                didRequestDownSync = false;
                showEmptyState();
                break;
            case REFRESH_FROM_SERVER:
                // Leaves the views unchanged. Only the stored state and the callback see this
                // change.
                break;
            default:
                Timber.e("setContentState() for unknown state");
                break;
        }
        Timber.d("State change " + mContentState + " -> " + state
                + " isEmpty:" + (cursorAdapter != null ? cursorAdapter.isEmpty() : null));
        mContentState = state;
        loaderManagerCallback.onLoaderStateChanged(mContentState);
    }

    // Loader
    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // Swapped first, so the adapter already holds the new rows when the state change below is
        // logged and applied.
        cursorAdapter.swapCursor(data);
        if (data.getCount() > 0) {
            setContentState(ContentState.HAS_CONTENT);
        } else {
            // With the flag set, the first empty result goes to REFRESH_FROM_SERVER and keeps the
            // current views. A second empty result while already in that state goes to EMPTY,
            // which also clears the flag.
            if (didRequestDownSync && mContentState != ContentState.REFRESH_FROM_SERVER) {
                setContentState(ContentState.REFRESH_FROM_SERVER);
            } else {
                setContentState(ContentState.EMPTY);
            }
        }
    }

    public interface LoaderManagerCallback {
        int getEmptyText();

        void onLoaderStateChanged(ContentState contentState);
    }

    // visibility

    public void showEmptyState() {
        if (emptyTextView != null) {
            emptyTextView.setText(loaderManagerCallback.getEmptyText());
        }
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    protected void showLoadingState() {
        // If the adapter still has rows, the existing list stays visible during a reload. Only an
        // empty or missing adapter shows the loading text.
        if (cursorAdapter == null || cursorAdapter.isEmpty()) {
            if (emptyTextView != null) {
                emptyTextView.setText(R.string.txtLoadingFolderContent);
            }
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    protected void showContentState() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    // LoaderCallbacks

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        Loader<Cursor> loader;
        // Returns null in every case. A HAS_CONTENT or EMPTY screen moves to REFRESH_FROM_SERVER,
        // while the two loading states are left alone.
        switch (mContentState) {
            case REFRESH_FROM_SERVER:
            case LOADING_FROM_DB:
                loader = null;
                break;
            default:
                setContentState(ContentState.REFRESH_FROM_SERVER);
                loader = null;
        }
        return loader;
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Drops the cursor, so the adapter stops reading from the loader that is being reset.
        cursorAdapter.swapCursor(null);
    }

    public void setRequestDownSync(final boolean wasDownSyncRequested) {
        didRequestDownSync = wasDownSyncRequested;
    }

    public void onResume() {
        // Reapplying the same state re-runs its view changes and notifies the callback again. The
        // flag changes only if that state is HAS_CONTENT or EMPTY.
        setContentState(mContentState);
    }

}
