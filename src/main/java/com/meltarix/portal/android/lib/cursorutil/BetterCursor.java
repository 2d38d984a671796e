package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;

/**
 * Reads the current row of a cursor by column name.
 */
public class BetterCursor {

    private final Cursor cursor;

    public BetterCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * @throws IllegalArgumentException if the cursor has no such column
     */
    public String getString(String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * @throws IllegalArgumentException if the cursor has no such column
     */
    public long getLong(String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }
}
