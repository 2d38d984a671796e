package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * A content observer that hands on the changed URI as a string (the queue's URI when the change
 * named none).
 */
public abstract class StringUriContentObserver extends ContentObserver {

    public StringUriContentObserver(@Nullable final Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(final boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(final boolean selfChange, @Nullable final Uri uri) {
        onChange(uri != null ? uri.toString() : "");
    }

    public abstract void onChange(String uri);
}
