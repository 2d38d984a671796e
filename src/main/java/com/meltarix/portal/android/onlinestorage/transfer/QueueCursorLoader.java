package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads the rows of a transfer queue and loads them again whenever the queue's URI announces a
 * change (the queue tables are not behind a content provider, so a CursorLoader can't be used).
 */
class QueueCursorLoader extends AsyncTaskLoader<Cursor> {

    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    private final TransferQueueHelper transferQueueHelper;
    private final String table;
    private final Uri queueUri;
    private Cursor cursor;

    QueueCursorLoader(final Context context, final TransferQueueHelper transferQueueHelper, final String table, final Uri queueUri) {
        super(context);
        this.transferQueueHelper = transferQueueHelper;
        this.table = table;
        this.queueUri = queueUri;
    }

    @Override
    public Cursor loadInBackground() {
        final Cursor rows = transferQueueHelper.queryVisibleRows(table);
        rows.getCount();
        rows.registerContentObserver(observer);
        rows.setNotificationUri(getContext().getContentResolver(), queueUri);
        return rows;
    }

    @Override
    public void deliverResult(final Cursor data) {
        if (isReset()) {
            if (data != null) {
                data.close();
            }
            return;
        }
        final Cursor old = cursor;
        cursor = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        if (old != null && old != data && !old.isClosed()) {
            old.close();
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(final Cursor data) {
        if (data != null && !data.isClosed()) {
            data.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
    }
}
