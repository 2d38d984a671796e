package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a cursor. With stable ids, a row's id is its "_id".
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Nullable
    private Cursor cursor;
    private int idColumnIndex;

    public CursorRecyclerViewAdapter(@Nullable Cursor cursor, boolean hasStableIds) {
        setHasStableIds(hasStableIds);
        this.cursor = cursor;
        this.idColumnIndex = cursor != null ? cursor.getColumnIndex(BaseColumns._ID) : -1;
    }

    /**
     * Binds the row the cursor is moved to.
     */
    public abstract void onBindViewHolder(@NonNull VH viewHolder, @NonNull Cursor cursor);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (cursor == null || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("No row at position " + position);
        }
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        if (hasStableIds() && cursor != null && idColumnIndex >= 0 && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumnIndex);
        }
        return RecyclerView.NO_ID;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Shows the rows of the new cursor.
     *
     * @return the old cursor, not closed
     */
    @Nullable
    public Cursor swapCursor(@Nullable Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        cursor = newCursor;
        idColumnIndex = newCursor != null ? newCursor.getColumnIndex(BaseColumns._ID) : -1;
        notifyDataSetChanged();
        return oldCursor;
    }
}
